/*
 * Shows a caller-given message in a frameless dialog placed at the top of the screen, shown and
 * closed only when the caller calls show and dismiss. The text is set once at construction, so new
 * text needs a new instance.
 */
package com.talvalix.healthyexercise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvalix.healthyexercise.R;

public class PermissionDialog {

    private Dialog dialog;
    Context context;

    public PermissionDialog(Context context, String content) {
        this.context = context;
        this.dialog = new Dialog(context);

        Window window = dialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // TOP gravity puts the wrap-content window at the top edge instead of the centre.
            layoutParams.gravity = Gravity.TOP;

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(layoutParams);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);

        dialog.setContentView(view);

        // Must run after setContentView; tv_content has to exist in dialog_permission, or setText
        // throws.
        TextView tvContent=dialog.findViewById(R.id.tv_content);
        tvContent.setText(content);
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
}
