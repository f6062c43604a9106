package miaoyongjun.autil.utils;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * Stand-in for AUtils DoubleClickExitHelper: the first back press shows a hint, a second one
 * within two seconds finishes the activity.
 */
public class DoubleClickExitHelper {
    private static final long INTERVAL = 2000;
    private final Activity mActivity;
    private long mLastBackTime;
    private boolean mWaiting;

    public DoubleClickExitHelper(Activity activity) {
        mActivity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        if (mWaiting && now - mLastBackTime <= INTERVAL) {
            mActivity.finish();
        } else {
            mWaiting = true;
            mLastBackTime = now;
            Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
