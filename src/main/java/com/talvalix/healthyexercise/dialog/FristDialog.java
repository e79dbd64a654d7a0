/*
 * Builds the first-run consent dialog: a bold heading, a body text, and two tappable links that
 * open the user agreement and the privacy policy in WebActivity. The link URLs are built from
 * LCAppcation.webUrl. Quit and confirm taps go to the listener, and the dialog never closes
 * itself. The context passed in must be a BaseActivity, because a link tap casts it to start the
 * web page.
 */
package com.talvalix.healthyexercise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hfd.common.activity.WebActivity;
import com.hfd.common.base.BaseActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.talvalix.healthyexercise.LCAppcation;
import com.talvalix.healthyexercise.R;

public class FristDialog {

    private Dialog dialog;
    /**
     * Kept so that a link tap can later start WebActivity through it.
     */
    Context context;

    public FristDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);

        Window window = dialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(layoutParams);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_first, null);

        dialog.setContentView(view);

        QMUIRoundButton confirm = dialog.findViewById(R.id.btn_confirm);
        TextView quit = dialog.findViewById(R.id.tv_quit);

        TextView textView =dialog.findViewById(R.id.tv_title);
        // Runs after setContentView, because tv_title is only found once the layout is attached.
        initPrivacyTv(textView);

        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onQuitClickListener();
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onSureClickListener();
                }
            }
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /*此处创建了一个接口实现点击事件*/
    public interface OnDialogClickListener {
        void onQuitClickListener();
        void onSureClickListener();
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    private OnDialogClickListener onDialogClickListener;

    private void initPrivacyTv(TextView tvAllReading) {
        // Adds 8 pixels of extra spacing between lines; the LinkMovementMethod is what delivers
        // taps to the ClickableSpans.
        tvAllReading.setLineSpacing(8f, 1f);
        tvAllReading.setMovementMethod(LinkMovementMethod.getInstance());
        // setText must come first, because it replaces any earlier content; each later append
        // keeps the spans of the text it adds.
        tvAllReading.setText(generateSpan("感谢您信任并使用健康罗盘"+"\n"));
        tvAllReading.append("本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更好的服务本应用会按照隐私政策的规定使用和披露您的个人信息。"+"\n\n"+"可阅读 ");
        // Each link's URL is webUrl joined with a fixed page path, and the span text also decides
        // the page title when the link is tapped.
        tvAllReading.append(generateSpan("《用户协议》",LCAppcation.webUrl + "/jiankangluopanyhxy.htm"));
        tvAllReading.append("和");
        tvAllReading.append(generateSpan("《隐私政策》",LCAppcation.webUrl + "/jiankangluopanyszc.htm"));
    }

    private SpannableString generateSpan(String name, String url) {
        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The title is chosen by the link text: text containing 《隐私政策》 gets 隐私政策 and any
                // other text gets 用户协议. The cast of context to BaseActivity below throws a
                // ClassCastException if the dialog was built with another kind of context.
                Bundle bundle=new Bundle();
                if (name.contains("《隐私政策》")){
                    bundle.putString("title","隐私政策");
                }else {
                    bundle.putString("title","用户协议");
                }
                bundle.putString("url",url);
                ((BaseActivity) context).toClass(WebActivity.class,bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                try {
                    // Draws the link in an opaque fixed colour with no underline, replacing
                    // ClickableSpan's default link look.
                    ds.setColor(0xFF3973FF);
                    ds.setUnderlineText(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private SpannableString generateSpan(String name) {
        SpannableString spannableString = new SpannableString(name);
        // Tapping the heading does nothing; the span is there only so that updateDrawState can
        // draw it bold and black.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                try {
                    ds.setColor(Color.BLACK);
                    ds.setUnderlineText(false);
                    ds.setTypeface(Typeface.DEFAULT_BOLD);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
