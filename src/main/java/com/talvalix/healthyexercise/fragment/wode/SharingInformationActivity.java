/*
 * Shows a fixed layout and wires only the back button, which finishes the screen; setView and
 * setData are empty, so all content comes from the layout itself.
 */
package com.talvalix.healthyexercise.fragment.wode;

import android.view.View;

import com.hfd.common.base.BaseActivity;
import com.talvalix.healthyexercise.R;

/**
 * 共享清单
 */
public class SharingInformationActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_gxqd;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
