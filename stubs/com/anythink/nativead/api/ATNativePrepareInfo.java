// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.nativead.api;

import android.view.View;

/**
 * The views of a self-render layout that show the ad's texts.
 */
public class ATNativePrepareInfo {
    private View titleView;
    private View descView;
    private View ctaView;

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public void setDescView(View descView) {
        this.descView = descView;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }

    public View getCtaView() {
        return ctaView;
    }
}
