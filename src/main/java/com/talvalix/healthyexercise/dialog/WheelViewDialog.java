/*
 * Wraps a bottom sheet that shows a title and a scrolling wheel of string choices, and reports
 * Cancel or Confirm through OnDialogClickListener. The constructor builds and wires the whole
 * sheet. The caller then sets a listener and calls show. Neither button closes the sheet, so the
 * caller has to call dismiss from the callbacks.
 */
package com.talvalix.healthyexercise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.utils.OnMultiClickListener;

import java.util.List;

public class WheelViewDialog {

    /**
     * Assigned in the constructor and never cleared, so the null checks in show and dismiss only
     * guard against a failed construction.
     */
    private Dialog dialog;
    /**
     * Read when a button is clicked, not when the dialog is built, so it may be set after
     * construction; with no listener set, both buttons do nothing.
     */
    private OnDialogClickListener onDialogClickListener;

    public WheelViewDialog(Context context, List<String> lists, String title) {
        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheelview, null);
        // The content view must be set before the findViewById calls below, because the views are
        // looked up through the dialog and would not be found before it.
        dialog.setContentView(view);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        WheelView wheel_view = dialog.findViewById(R.id.wheel_view);
        tv_title.setText(title);
        wheel_view.setData(lists);
        tv_cancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancelClickListener();
                }
            }
        });
        tv_confirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onDialogClickListener != null) {
                    // The wheel was filled from lists, so its current item is one of those strings
                    // and the cast holds; the listener receives the selected text, not its index.
                    onDialogClickListener.onSureClickListener((String) wheel_view.getCurrentItem());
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

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void onCancelClickListener();

        void onSureClickListener(String item);
    }
}
