/*
 * Shows a one-off bottom sheet with a two-entry wheel and reports the chosen index to the
 * listener. Each call builds a new sheet, and nothing is stored between calls.
 */
package com.talvalix.healthyexercise.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvalix.healthyexercise.R;

public class GenderPickerDialog {

    public interface OnGenderSelectedListener {
        void onGenderSelected(int genderIndex);
    }

    public static void show(Activity activity, OnGenderSelectedListener listener) {
        // 创建 BottomSheetDialog
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);

        // 加载布局文件
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_gender_picker, null);
        bottomSheetDialog.setContentView(view);

        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NumberPicker numberPicker = view.findViewById(R.id.number_picker);

        // 设置性别选项
        String[] genderOptions = {"男", "女"};
        // The range 0 to 1 gives exactly two rows, which matches the length of genderOptions that
        // NumberPicker requires for its displayed values.
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(genderOptions.length - 1);
        numberPicker.setDisplayedValues(genderOptions);
        numberPicker.setWrapSelectorWheel(false);

        // 设置确定按钮点击事件
        tvConfirm.setOnClickListener(v -> {
            // The value is an index into genderOptions: 0 for 男 and 1 for 女. When the sheet is
            // cancelled by back or an outside tap, it only closes and the listener is not called.
            int selectedGender = numberPicker.getValue();
            if (listener != null) {
                listener.onGenderSelected(selectedGender);
            }
            bottomSheetDialog.dismiss();
        });

        // 设置取消点击事件
        bottomSheetDialog.setOnCancelListener(DialogInterface::dismiss);

        // 显示 BottomSheetDialog
        bottomSheetDialog.show();
    }
}
