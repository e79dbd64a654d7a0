/*
 * Builds a centred two-button confirmation dialog with a caller-given title on a transparent
 * window, and forwards cancel, confirm and close taps to one listener. The listener is read when a
 * tap happens, so it can be set at any point after construction. No handler here closes the
 * dialog, so the caller must call dismiss from its callbacks.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.utils.OnMultiClickListener;

public class CommonDialog {

    private Dialog dialog;

    public CommonDialog(Context context,String title) {
        this.dialog = new Dialog(context);

        Window window = dialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Sizes the window to its content, and the transparent background lets the layout's
            // own shape show instead of the default dialog frame.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(layoutParams);
        }

        // Inflated with no parent, so the window's wrap-content sizing governs rather than the
        // root's layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_double, null);

        dialog.setContentView(view);

        // Dialog.findViewById only finds views after setContentView, and each id must exist in
        // this layout or the calls below throw a NullPointerException.
        QMUIRoundButton cancel = dialog.findViewById(R.id.btn_cancel);
        QMUIRoundButton confirm = dialog.findViewById(R.id.btn_confirm);
        TextView tvTitle=dialog.findViewById(R.id.tv_title);
        TextView tvClose=dialog.findViewById(R.id.tv_close);
        tvTitle.setText(title);
        // With no listener set, a tap does nothing and the dialog stays open.
        cancel.setOnClickListener(new View.OnClickListener() {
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
        // The close text goes through the same quit callback as the cancel button, so the callback
        // cannot tell the two taps apart.
        tvClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onQuitClickListener();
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
}
