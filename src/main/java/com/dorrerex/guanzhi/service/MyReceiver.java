/*
 * Handles JPush broadcasts by dispatching on the intent action. Every broadcast is logged first
 * with all of its extras, formatted by printBundle. Most actions are only logged. When a
 * notification is opened, getTypeAndId turns the JSON extra into a string map, whose "type" picks
 * the screen to start and whose "art_id" is passed to the screens that need an id. Any type that
 * is missing, unparseable or unknown opens MainActivity.
 */
package com.dorrerex.guanzhi.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.me.MyPublishActivity;
import com.dorrerex.guanzhi.ui.me.ScoreListActivity;
import com.dorrerex.guanzhi.ui.me.SeeLogisticsActivity;
import com.dorrerex.guanzhi.ui.me.SystemMessageDetailActivity;
import com.dorrerex.guanzhi.ui.wardrobe.DesignerFeedBackActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送的接收类
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Shared tag for every log line this receiver writes.
     */
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // printBundle runs before the action is checked, so the extras of every broadcast appear
        // in the log.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt returns 0 when the key is absent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            // A missing or non-numeric "type" in the extra JSON counts as 0, an unknown type.
            Map<String, String> maps = getTypeAndId(bundle);
            int type;
            try {
                // Example: an extra of {"type":"3","art_id":"42"} gives type 3, so
                // DesignerFeedBackActivity opens with "42".
                type = Integer.valueOf(maps.get("type"));
            } catch (NumberFormatException e) {
                type = 0;
            }
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知" + "  type:" + type);
            // A JSON extra without "art_id" gives null here, and that null reaches the newIntent
            // factories unchanged.
            String art_id = maps.get("art_id");

            //打开自定义的Activity
            if (type == 1) {//物流
                // Besides the id, the logistics screen is given the server path
                // "User/logisticsDetail" to request.
                context.startActivity(SeeLogisticsActivity.newIntent(context, art_id, "User/logisticsDetail"));
            } else if (type == 2) {

                // Type 2 opens MainActivity on tab 1 through the "first_position" extra. A receiver
                // context has no task, so NEW_TASK is required.
                Intent i = new Intent(context, MainActivity.class);
                // MainActivity.onNewIntent maps first_position 1 to currentPosition 1, which its
                // onResume then shows.
                i.putExtra("first_position", 1);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else if (type == 3) {//接收设计师留言
                context.startActivity(DesignerFeedBackActivity.newIntent(context, art_id));
            } else if (type == 4) {//系统消息
                context.startActivity(SystemMessageDetailActivity.newIntent(context, art_id));
            } else if (type == 5) {
                // Types 5 and 6 open screens that take no id, so art_id is ignored.
                Intent i = new Intent(context, MyPublishActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else if (type == 6) {//积分
                Intent i = new Intent(context, ScoreListActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else {

                // Fallback for type 0 and any value outside 1 to 6.
                Intent launchIntent = new Intent(context, MainActivity.class);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The false default means a missing extra is logged as disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 获取推送上带的数据
     */
    private Map<String, String> getTypeAndId(Bundle bundle) {
        // Only the "cn.jpush.android.EXTRA" key is parsed, and the loop over keySet just finds it.
        // Other keys are skipped.
        Map<String, String> map = new HashMap<String, String>();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra leaves the map empty, and the caller then opens the main
                // screen for the missing "type".
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // If the JSON is malformed, the constructor throws before anything is put, so
                    // the map stays empty and the caller falls back to type 0.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // optString stores every value as text, so a numeric "type": 3 becomes
                        // "3", which Integer.valueOf still parses. Nested objects are stored as
                        // their JSON text.
                        map.put(myKey, json.optString(myKey));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            }
        }
        return map;
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds a log string with one line per extra. The two JPush keys that hold non-string
        // values are read with their typed getters, because getString would give null for them.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if(key.equals("cn.jpush.android.EXTRA")){
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    // An empty extra adds nothing to the log string. Only the separate info line
                    // notes it.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each JSON member gets its own line, prefixed with the EXTRA key name.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }
            }  else {
                // Every other key is read as a string, so any non-string value shows as null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


}
