/*
 * NumberPicker subclass that adds no behaviour; it passes each of the three standard View
 * constructors through, and layout inflation uses the (Context, AttributeSet) form.
 */
package com.talvalix.healthyexercise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A NumberPicker that can be inflated from a layout.
 */
public class CustomNumberPicker extends NumberPicker {
    public CustomNumberPicker(Context context) {
        super(context);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
