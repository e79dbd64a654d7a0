/*
 * Shows a screen of four rows that lead to legal and sharing pages. Three rows each build a bundle
 * with a url and a title and pass it with WebActivity to toClass, and the fourth opens
 * SharingInformationActivity with no bundle. setClick uses the row fields that setView fills, so
 * setView must run first or the listeners would be attached to null.
 */
package com.talvalix.healthyexercise.fragment.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hfd.common.activity.WebActivity;
import com.hfd.common.base.BaseActivity;
import com.talvalix.healthyexercise.LCAppcation;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.utils.OnMultiClickListener;

public class AgreementActivity extends BaseActivity {

    private LinearLayout line_yfxy;
    private LinearLayout line_ysxy;
    private LinearLayout line_gxqd;
    private LinearLayout line_sjgrxx;

    @Override
    protected int setLayout() {
        return R.layout.activity_ysgl;
    }

    @Override
    protected void setView() {
        line_yfxy = fvbi(R.id.line_yfxy);
        line_ysxy = fvbi(R.id.line_ysxy);
        line_gxqd = fvbi(R.id.line_gxqd);
        line_sjgrxx = fvbi(R.id.line_sjgrxx);
    }

    /**
     * Nothing is loaded here because every address is built at click time, so a change to
     * LCAppcation.webUrl made before a tap is picked up.
     */
    @Override
    protected void setData() {

    }

    @Override
    protected void setClick() {
        // The back view is fetched only for this listener and is not kept in a field; tapping it
        // simply finishes the screen.
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The three web rows share LCAppcation.webUrl as their base, for example webUrl +
        // "/jiankangluopanyhxy.htm" here; only the page path and the title differ between them.
        line_yfxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url",LCAppcation.webUrl + "/jiankangluopanyhxy.htm");
                bundle.putString("title","用户协议");
                toClass(WebActivity.class,bundle);
            }
        });

        line_ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url",LCAppcation.webUrl + "/jiankangluopanyszc.htm");
                bundle.putString("title","隐私政策");
                toClass(WebActivity.class,bundle);
            }
        });

        line_gxqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url",LCAppcation.webUrl + "/jiankangluopansdk.htm");
                bundle.putString("title","SDK共享清单");
                toClass(WebActivity.class,bundle);
            }
        });
        // Unlike the other rows, this one goes through OnMultiClickListener and onMultiClick, and
        // it opens a native screen instead of a web page.
        line_sjgrxx.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                toClass(SharingInformationActivity.class);
            }
        });
    }
}
