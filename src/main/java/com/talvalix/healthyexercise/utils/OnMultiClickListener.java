/*
 * Passes a click on to onMultiClick only if at least one second has passed since the last accepted
 * click.
 */
package com.talvalix.healthyexercise.utils;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    /**
     * Static, so every instance shares it: an accepted click on any view blocks all these
     * listeners for a second.
     */
    private static long lastClickTime = 0;
    private static final long MIN_CLICK_DELAY_TIME = 1000; // 设置防抖延迟时间(毫秒)

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentClickTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
