package miaoyongjun.autil.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for AUtils ToastUtils: a short Toast.
 */
public class ToastUtils {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
