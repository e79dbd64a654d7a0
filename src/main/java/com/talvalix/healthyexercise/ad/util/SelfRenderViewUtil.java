/*
 * Fills a native ad layout from its material and registers the same views in ATNativePrepareInfo.
 * The three text views are looked up by ID in selfRenderView, each gets its text through bindText,
 * and then all three are handed to prepareInfo.
 */
package com.talvalix.healthyexercise.ad.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.talvalix.healthyexercise.R;

/**
 * 原生广告自渲染：把素材的标题、描述、按钮文字绑定到自渲染布局
 */
public class SelfRenderViewUtil {

    /**
     * The views are also recorded in prepareInfo, so the caller can read the CTA view back with
     * getCtaView(). A missing material or view binds nothing.
     */
    public static void bindSelfRenderView(Context context, ATNativeMaterial adMaterial, View selfRenderView, ATNativePrepareInfo prepareInfo) {
        if (adMaterial == null || selfRenderView == null || prepareInfo == null) {
            return;
        }
        // A layout without one of these IDs yields null here. bindText skips that view, and null
        // is then stored in prepareInfo for that slot.
        TextView titleView = selfRenderView.findViewById(R.id.native_ad_title);
        TextView descView = selfRenderView.findViewById(R.id.native_ad_desc);
        TextView ctaView = selfRenderView.findViewById(R.id.native_ad_install_btn);

        bindText(titleView, adMaterial.getTitle());
        bindText(descView, adMaterial.getDescriptionText());
        bindText(ctaView, adMaterial.getCallToActionText());

        prepareInfo.setTitleView(titleView);
        prepareInfo.setDescView(descView);
        prepareInfo.setCtaView(ctaView);
    }

    // 文字为空时隐藏该控件
    private static void bindText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
