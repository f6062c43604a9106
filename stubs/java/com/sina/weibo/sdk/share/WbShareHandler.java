// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.share.WbShareHandler). No Weibo app is installed
// here: shareMessage opens nothing and shares or records nothing. The SDK reports a share's outcome
// only through doResultIntent, which the app never calls, so nothing is reported either. The last
// message in hand is kept (lastMessage()) for tests to read.
package com.sina.weibo.sdk.share;

import android.app.Activity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    private static WeiboMultiMessage lastMessage;

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        lastMessage = message;
    }

    /** The last message handed to shareMessage, or null. */
    public static WeiboMultiMessage lastMessage() {
        return lastMessage;
    }
}
