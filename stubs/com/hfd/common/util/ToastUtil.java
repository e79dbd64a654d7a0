// Stand-in for the maker's base library (com.hfd.common), which no registry serves.
package com.hfd.common.util;

import android.widget.Toast;

public class ToastUtil {
    public static void showShortToast(String text) {
        Toast.makeText(SPUtils.context(), text, Toast.LENGTH_SHORT).show();
    }
}
