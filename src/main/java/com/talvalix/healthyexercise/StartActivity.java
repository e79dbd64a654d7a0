/*
 * Start screen that gates entry on a stored agreement flag. Once agree_privacy is true, it goes
 * straight to MainActivity. Otherwise it shows FristDialog: agreeing saves the flag and opens
 * MainActivity, while quitting closes the screen without saving, so the dialog returns on the next
 * start.
 */
package com.talvalix.healthyexercise;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.util.SPUtils;
import com.talvalix.healthyexercise.dialog.FristDialog;

/**
 * 启动页：首次启动先显示用户协议和隐私政策，同意后进入首页
 */
public class StartActivity extends BaseActivity {
    private static final String KEY_AGREED = "agree_privacy";

    @Override
    protected int setLayout() {
        return R.layout.activity_start;
    }

    @Override
    protected void setView() {
        // The default false makes a first start show the dialog.
        if ((boolean) SPUtils.getParam(KEY_AGREED, false)) {
            toClass(MainActivity.class);
            finish();
            return;
        }
        FristDialog fristDialog = new FristDialog(this);
        fristDialog.setOnDialogClickListener(new FristDialog.OnDialogClickListener() {
            @Override
            public void onQuitClickListener() {
                fristDialog.dismiss();
                finish();
            }

            @Override
            public void onSureClickListener() {
                // Saved before navigating, so every later start skips the dialog.
                SPUtils.setParam(KEY_AGREED, true);
                fristDialog.dismiss();
                toClass(MainActivity.class);
                finish();
            }
        });
        fristDialog.show();
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setClick() {

    }
}
