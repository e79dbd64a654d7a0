/*
 * Shows a bottom sheet that asks for a whole number under a caller-given title and reports the
 * parsed value through OnConfirmListener. The title travels in the argument bundle, so instances
 * must come from newInstance. A tap on confirm always closes the sheet, but the listener is called
 * only when the input passes NumberValidationUtil's positive-integer check. onStart widens the
 * sheet and opens it fully expanded.
 */
package com.talvalix.healthyexercise.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.utils.NumberValidationUtil;

public class DrinkBottomSheetDialog extends BottomSheetDialogFragment {
    private EditText edValue;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(int value);
    }

    public static DrinkBottomSheetDialog newInstance(String title) {
        DrinkBottomSheetDialog fragment = new DrinkBottomSheetDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_drink_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getArguments is null when the fragment was built without newInstance, and this line
        // would then throw.
        String title = getArguments().getString("title");

        tvTitle = view.findViewById(R.id.tvTitle);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        edValue = view.findViewById(R.id.ed_drink);
        tvTitle.setText(title);
        // 设置取消按钮点击事件
        tvCancel.setOnClickListener(v -> dismiss());

        // 设置确定按钮点击事件
        tvConfirm.setOnClickListener(v -> {
            // When the check fails, the entry is dropped without any message and the sheet still
            // closes below.
            if (NumberValidationUtil.isPositiveInteger(edValue)) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(NumberValidationUtil.getIntegerValue(edValue));
                }
            }
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the sheet to full width and dims the screen behind it to half opacity.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            getDialog().getWindow().setDimAmount(0.5f);
        }

        View bottomSheet = getView();
        if (bottomSheet != null) {
            // The fragment's view sits inside the sheet container that carries the
            // BottomSheetBehavior; expanding it shows the whole form at once, and from throws if
            // that parent has no such behavior.
            BottomSheetBehavior.from((View) bottomSheet.getParent())
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
