/*
 * Receives Rong push callbacks for messages that arrive and notifications the user taps. Each
 * arrived message is written to the debug log with all of its fields. Both callbacks return false,
 * so the push SDK keeps its own default handling in each case.
 */
package com.dorrerex.guanzhi.service;

import android.content.Context;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import miaoyongjun.autil.utils.LogUtils;

public class HornNotificationReceiver extends PushMessageReceiver {

    /**
     * 推送服务接收服务器推送的消息后，弹出提示的回调方法。
     *
     * @param context 上下文。
     * @param message 消息的实体。
     * @return 如果开发者处理了此消息，返回 true；否则返回 false。
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        // The whole message is logged as one multi-line entry with one line per getter.
        LogUtils.d("Message Arrived" +
                "\n获取标识该推送消息的唯一 Id: " + message.getPushId() +
                "\n获取该推送消息所属的会话类型: " + message.getConversationType() +
                "\n获取该推送消息的目标 Id : " + message.getTargetId() +
                "\n获取该推送消息的目标名称: " + message.getTargetUserName() +
                "\n获取该推送消息的消息类型 : " + message.getObjectName() +
                "\n获取该推送消息的发送者 Id: " + message.getSenderId() +
                "\n获取该推送消息的发送者名称: " + message.getSenderName() +
                "\n获取该推送消息的发送者头像: " + message.getSenderPortrait() +
                "\n获取推送通知的显示内容 : " + message.getPushContent() +
                "\n获取推送消息携带的附加信息: " + message.getPushData() +
                "\n标识该消息是推送消息还是后台消息" + message.getPushFlag());
        // Returning false after only logging leaves the notification display to the SDK.
        return false;

    }


    /**
     * 当通知栏出现后，点击通知栏后触发的回调方法。
     *
     * @return 如果用户处理了点击后续的动作，需要返回 true，否则的话，会执行 SDK 默认的动作，即：打开应用
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        // Nothing is done on a click, so false hands the tap to the SDK's default of opening the
        // app.
        return false;
    }
}
