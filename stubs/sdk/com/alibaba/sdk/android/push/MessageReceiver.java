// Stand-in for Alibaba Cloud push's MessageReceiver (SDK not served by any registry): hands the
// broadcasts it is registered for to the matching callback.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.alibaba.push2.action.NOTIFICATION_OPENED".equals(action)) {
            onNotificationOpened(context, intent.getStringExtra("title"), intent.getStringExtra("summary"),
                    intent.getStringExtra("extraMap"));
        } else if ("com.alibaba.push2.action.NOTIFICATION_REMOVED".equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra("messageId"));
        } else if ("com.alibaba.sdk.android.push.RECEIVE".equals(action)) {
            // Gives onMessage an empty CPushMessage built from nothing in the intent, and never
            // calls onNotification or the other callbacks; the real SDK fills the message and
            // calls those too.
            onMessage(context, new CPushMessage());
        }
    }

    protected abstract void onMessage(Context context, CPushMessage cPushMessage);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType, String openActivity, String openUrl);
}
