/*
 * Checks and requests the activity-recognition permission that step counting needs. It uses the
 * platform permission on Android 10 and later and the Google Play services one before that, and it
 * reads the result for its own request code.
 */
package com.talvalix.healthyexercise.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * onRequestPermissionsResult must pass this code through; handlePermissionResult returns false
     * for any other code.
     */
    public static final int REQUEST_ACTIVITY_RECOGNITION_PERMISSION = 1001;

    /**
     * 检查是否有计步权限
     */
    public static boolean hasActivityRecognitionPermission(Context context) {
        // VERSION_CODES.Q is Android 10, where ACTIVITY_RECOGNITION became a runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
        } else {
            // Android 10以下检查GMS的计步权限
            return ContextCompat.checkSelfPermission(context,
                    "com.google.android.gms.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 请求计步权限
     */
    public static void requestActivityRecognitionPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                    REQUEST_ACTIVITY_RECOGNITION_PERMISSION);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{"com.google.android.gms.permission.ACTIVITY_RECOGNITION"},
                    REQUEST_ACTIVITY_RECOGNITION_PERMISSION);
        }
    }

    /**
     * 处理权限请求结果
     */
    public static boolean handlePermissionResult(int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_ACTIVITY_RECOGNITION_PERMISSION) {
            // grantResults is empty when the request was cancelled, which counts as denied. Only
            // the first entry is checked because a single permission is requested.
            return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }
}
