/*
 * Shows a bottom sheet that picks a daily step count from 1000 to 20000 in steps of 1000, then
 * reports it through OnConfirmListener. The wheel holds the values 1 to 20 with text labels that
 * are 1000 times larger, and a confirm tap multiplies back to get the step count. The starting row
 * comes from the default passed to newInstance. Cancel closes the sheet without calling the
 * listener, and onStart widens and expands the sheet.
 */
package com.talvalix.healthyexercise.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talvalix.healthyexercise.R;

public class StepsBottomSheetDialog extends BottomSheetDialogFragment {
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(int steps);
    }

    public static StepsBottomSheetDialog newInstance(int defaultSteps) {
        StepsBottomSheetDialog fragment = new StepsBottomSheetDialog();
        Bundle args = new Bundle();
        args.putInt("default", defaultSteps);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_step_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        tvCancel = view.findViewById(R.id.tvCancel);
        tvConfirm = view.findViewById(R.id.tvConfirm);

        // The setValue call below reads the arguments, so the fragment must be built with
        // newInstance.
        NumberPicker numberPicker = view.findViewById(R.id.numberPicker);

        // 配置 NumberPicker
        numberPicker.setMinValue(1);
        // Minimum 1 and maximum 20 give 20 rows, the same as the length of displayedValues.
        numberPicker.setMaxValue(20);

        // 创建滚动范围值（1000-20000，步数1000）
        String[] displayedValues = new String[20];
        for (int i = 0; i < 20; i++) {
            // Label i is (i+1)*1000, so wheel value v shows v*1000: value 1 shows "1000" and value
            // 20 shows "20000".
            int value = (i + 1) * 1000;
            displayedValues[i] = String.valueOf(value);
        }
        // Integer division picks the starting row, so a default of 5500 also lands on value 5.
        numberPicker.setDisplayedValues(displayedValues);
        // The caller's default picks the row: 5000 gives value 5, which maps to displayedValues[4].
        numberPicker.setValue(getArguments().getInt("default") / 1000); // 默认显示调用方给的步数

        // 禁用NumberPicker的软键盘和滑动编辑
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // 设置NumberPicker的文本颜色
        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // 每次值改变时重置文本颜色
            setNumberPickerCenterTextColor(picker, Color.BLACK);
        });

        // 初始设置文本颜色
        numberPicker.post(() -> setNumberPickerCenterTextColor(numberPicker, Color.BLACK));

        // 设置取消按钮点击事件
        tvCancel.setOnClickListener(v -> dismiss());

        // 设置确定按钮点击事件
        tvConfirm.setOnClickListener(v -> {
            // Reverses the label mapping: value 7 gives 7000, so the reported count is always a
            // multiple of 1000.
            int selectedSteps = numberPicker.getValue() * 1000;

            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(selectedSteps);
            }
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the sheet to full width, dims the screen to half opacity, and then expands the
        // sheet so the whole wheel shows.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            getDialog().getWindow().setDimAmount(0.5f);
        }

        View bottomSheet = getView();
        if (bottomSheet != null) {
            BottomSheetBehavior.from((View) bottomSheet.getParent())
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }


    /**
     * Scans the picker's direct children for its first EditText, recolours that field's text and
     * blocks focus again so the field cannot be edited. If no EditText is found, nothing changes.
     * It runs once after layout through post and again on each value change.
     */
    private void setNumberPickerCenterTextColor(NumberPicker numberPicker, int color) {
        // 遍历NumberPicker的所有子视图
        for (int i = 0; i < numberPicker.getChildCount(); i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                // 找到中间的EditText并设置颜色
                ((EditText) child).setTextColor(color);
                // 确保禁用编辑
                numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                break;
            }
        }
    }
}
