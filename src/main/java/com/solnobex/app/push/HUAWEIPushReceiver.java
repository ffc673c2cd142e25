/*
 * Receives HMS push callbacks: incoming message data and new tokens are only logged through
 * Print.e. initNotification posts a local notification on channel "1" that opens HomePageActivity.
 * It keeps the manager, builder, channel and notification in fields, and each call reuses one
 * fixed id. As a result, each new notification replaces the one before it instead of stacking.
 */
package com.solnobex.app.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.Print;

public class HUAWEIPushReceiver extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Print.e("onMessageReceived",remoteMessage.getData());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is only logged here and not kept by this class.
        Print.e("onNewToken",token);
    }

    private NotificationManager mNotificationManager;
    /**
     * Fixed id, so every notify call replaces the earlier notification.
     */
    private int mNotificationId = 0x1234;
    private NotificationCompat.Builder mBuilder;
    private NotificationChannel mNotificationChannel;
    private Notification mNotification;

    public void initNotification(Context context, String text) {
        mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; on older versions the channel id passed to
        // the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The null check means one instance creates the channel only on its first call.
            if (mNotificationChannel == null) {
                mNotificationChannel = new NotificationChannel(
                        "1", "xxxx", NotificationManager.IMPORTANCE_HIGH);
                mNotificationChannel.enableLights(true);
                mNotificationChannel.setLightColor(Color.GREEN);
                mNotificationManager.createNotificationChannel(mNotificationChannel);
            }
        }

        Intent notificationIntent = new Intent(context, HomePageActivity.class);
        // Keeps only the text after the first '@', so "ab@hello" becomes "hello"; null, empty or
        // '@'-free text passes through unchanged.
        if (!TextUtils.isEmpty(text) && text.contains("@")) {
            text = text.substring(text.indexOf("@") + 1, text.length());
        }
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // drops whatever task HomePageActivity already had.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        mBuilder = new NotificationCompat.Builder(context, "1");
        // Later posts under the same id update silently instead of alerting again.
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.setContentTitle("友享");
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(contentIntent)
                .setContentText(text);
        mNotification = mBuilder.build();
        mNotificationManager.notify(mNotificationId, mNotification);

    }
}
