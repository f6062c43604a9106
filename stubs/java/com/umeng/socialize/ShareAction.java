// Stand-in for Umeng social (com.umeng.socialize.ShareAction). No platform app (WeChat, Weibo) is
// installed here, so share() fails as the SDK reports a missing app; nothing is shared or recorded
// beyond the last share in hand (last()), which tests read.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static ShareAction last;

    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Calls onStart, then onError on the main thread: the platform's app is not installed. */
    public void share() {
        last = this;
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, new Throwable(platform + " app is not installed"));
            }
        });
    }

    /** The last share sent, or null. */
    public static ShareAction last() {
        return last;
    }

    public UMWeb getWeb() {
        return web;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMShareListener getCallback() {
        return listener;
    }
}
