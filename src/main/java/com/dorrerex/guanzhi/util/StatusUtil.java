package com.dorrerex.guanzhi.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * @描述 状态栏
 */
public class StatusUtil {

    /**
     * Dark status bar icons on a light bar (API 23+; no effect below).
     */
    public static void setStatusBarDarkFont(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
