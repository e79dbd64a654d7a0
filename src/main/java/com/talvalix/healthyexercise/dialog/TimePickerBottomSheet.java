/*
 * Shows a bottom sheet with hour and minute wheels and a live preview of the chosen time, then
 * reports the time through OnTimeSetListener. The chosen values live in selectedHour and
 * selectedMinute: setInitialTime seeds them, the wheel listeners update them, and confirmSelection
 * reads them. setInitialTime must be called before the view is created, because onCreateView
 * copies the fields into the wheels only once.
 */
package com.talvalix.healthyexercise.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.view.CustomNumberPicker;

public class TimePickerBottomSheet extends BottomSheetDialogFragment {

    private CustomNumberPicker npHour;
    private CustomNumberPicker npMinute;
    private Button btnConfirm;
    private TextView tvSelectedTime;
    private OnTimeSetListener timeSetListener;

    /**
     * Starts at 00:00 when setInitialTime is never called.
     */
    private int selectedHour = 0;
    private int selectedMinute = 0;

    public interface OnTimeSetListener {
        void onTimeSet(int hour, int minute);
    }

    public void setOnTimeSetListener(OnTimeSetListener listener) {
        this.timeSetListener = listener;
    }

    public void setInitialTime(int hour, int minute) {
        this.selectedHour = hour;
        this.selectedMinute = minute;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_time_picker, container, false);

        // initViews must run first, because setupNumberPickers uses the wheels it finds.
        initViews(view);
        setupNumberPickers();

        return view;
    }

    private void initViews(View view) {
        npHour = view.findViewById(R.id.npHour);
        npMinute = view.findViewById(R.id.npMinute);
        btnConfirm = view.findViewById(R.id.btnConfirm);
        tvSelectedTime = view.findViewById(R.id.tvSelectedTime);
        btnConfirm.setOnClickListener(v -> confirmSelection());
        updateSelectedTimeDisplay();
    }

    private void setupNumberPickers() {
        // 设置小时选择器
        String[] hours = new String[24];
        for (int i = 0; i < 24; i++) {
            // For example, hour 7 is shown as "07时"; the array index equals the wheel value.
            hours[i] = String.format("%02d时", i);
        }
        npHour.setDisplayedValues(hours);
        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        // Seeds the wheel from the stored hour; hours outside 0 to 23 are passed on unchecked.
        npHour.setValue(selectedHour);

        // 设置分钟选择器
        String[] minutes = new String[60];
        for (int i = 0; i < 60; i++) {
            minutes[i] = String.format("%02d分", i);
        }
        npMinute.setDisplayedValues(minutes);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        npMinute.setValue(selectedMinute);

        // 设置监听器
        npHour.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // The fields change only on a scroll, so confirming without scrolling reports the
            // initial time.
            selectedHour = newVal;
            updateSelectedTimeDisplay();
        });

        npMinute.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedMinute = newVal;
            updateSelectedTimeDisplay();
        });
    }

    private void updateSelectedTimeDisplay() {
        // For example, hour 9 and minute 5 show as "设置时间: 09:05".
        String timeText = String.format("设置时间: %02d:%02d", selectedHour, selectedMinute);
        tvSelectedTime.setText(timeText);
    }

    /**
     * This is the only path that calls the listener; closing the sheet any other way gives no
     * callback.
     */
    private void confirmSelection() {
        if (timeSetListener != null) {
            timeSetListener.onTimeSet(selectedHour, selectedMinute);
        }
        dismiss();
    }
}
