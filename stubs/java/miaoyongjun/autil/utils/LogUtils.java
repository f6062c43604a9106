package miaoyongjun.autil.utils;

import android.util.Log;

/**
 * Stand-in for AUtils LogUtils: android.util.Log under one tag.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
