package com.talvalix.healthyexercise.utils;

import android.text.TextUtils;
import android.widget.EditText;

public class NumberValidationUtil {

    /**
     * 验证EditText中的数字是否有效（不为空且可转换为数字）
     * @param editText 要验证的EditText
     * @return true-有效数字，false-无效数字
     */
    public static boolean isValidNumber(EditText editText) {
        if (editText == null) {
            return false;
        }

        String text = editText.getText().toString().trim();

        // 检查是否为空
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        try {
            // 尝试将文本转换为数字
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            // 转换失败，说明不是有效数字
            return false;
        }
    }

    /**
     * 获取EditText中的整数值
     * @param editText 要获取值的EditText
     * @return 整数值，如果无效则返回null
     */
    public static Integer getIntegerValue(EditText editText) {
        // Text that passes as a double but not as an int returns null, e.g. "3.5" or "3000000000".
        if (!isValidNumber(editText)) {
            return null;
        }

        try {
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 获取EditText中的双精度浮点数值
     * @param editText 要获取值的EditText
     * @return 双精度浮点数值，如果无效则返回null
     */
    public static Double getDoubleValue(EditText editText) {
        if (!isValidNumber(editText)) {
            return null;
        }

        try {
            return Double.parseDouble(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 验证EditText中的数字是否为正数
     * @param editText 要验证的EditText
     * @return true-正数，false-非正数或无效数字
     */
    public static boolean isPositiveInteger(EditText editText) {
        Integer value = getIntegerValue(editText);
        // Zero, negative values and decimal text such as "2.0" all give false.
        return value != null && value > 0;
    }

    /**
     * 验证EditText中的数字是否在指定范围内
     * @param editText 要验证的EditText
     * @param min 最小值
     * @param max 最大值
     * @return true-在范围内，false-不在范围内或无效数字
     */
    public static boolean isInRange(EditText editText, int min, int max) {
        Integer value = getIntegerValue(editText);
        // Both bounds are inclusive: with min 1 and max 10, both 1 and 10 are accepted.
        return value != null && value >= min && value <= max;
    }

    /**
     * 显示错误提示
     * @param editText 要显示错误的EditText
     * @param message 错误信息
     */
    public static void showError(EditText editText, String message) {
        // Unlike the other methods, this one requires a non-null editText.
        editText.setError(message);
        editText.requestFocus();
    }
}
