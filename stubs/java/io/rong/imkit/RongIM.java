// Stand-in for Rong IM 2.x IMKit (io.rong.imkit.RongIM). No chat server can be reached here:
// connect() accepts any non-empty token and refuses an empty one, customer-service chat opens a
// plain screen, and a received message is delivered only through deliverReceivedMessage().
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongIM {

    private static final RongIM sInstance = new RongIM();
    private static RongIMClient.OnReceiveMessageListener sReceiveMessageListener;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    public static void init(Context context) {
        RongContext.init(context);
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    /**
     * Answers on the main thread: onTokenIncorrect() for an empty token, else onSuccess with the
     * user id, which is the token's part before the first ':' (the whole token if it has none).
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                } else {
                    int colon = token.indexOf(':');
                    callback.onSuccess(colon < 0 ? token : token.substring(0, colon));
                }
            }
        });
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public void startCustomerServiceChat(Context context, String customerServiceId, String title, CSCustomServiceInfo info) {
        Intent intent = new Intent(context, RongConversationActivity.class);
        intent.putExtra(RongConversationActivity.EXTRA_TARGET_ID, customerServiceId);
        intent.putExtra(RongConversationActivity.EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    /** Hands a received message to the kept listener, on the caller's thread; false if none is set. */
    public static boolean deliverReceivedMessage(Message message, int left) {
        RongIMClient.OnReceiveMessageListener listener = sReceiveMessageListener;
        return listener != null && listener.onReceived(message, left);
    }
}
