/*
 * Starts each push service under Robolectric with a hand-built intent and reads back what it
 * logged, keyed by log tag; a broadcast is also sent to the app's receiver and its toast is read.
 * start creates the service and delivers one start command. lastLog returns the newest message for
 * a tag, so the checks look at the most recent entry under each tag.
 */
package com.solnobex.app.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.solnobex.app.AppTestSupport;
import com.solnobex.app.push.AppPushMessageService;
import com.solnobex.app.push.HUAWEIPushReceiver;
import com.solnobex.app.push.PushMessageService;
import com.solnobex.app.receiver.MyBroadCastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The push services (J39, J40) started by the platform with a message, and the broadcast toast (J42).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestSupport {

    @Test
    public void huaweiLogsMessageAndNewToken() {
        // Two separate start commands are sent, one carrying a data payload and the other a token,
        // and each is expected under its own tag.
        start(HUAWEIPushReceiver.class, new Intent().putExtra("data", "{\"type\":\"order\"}"));
        start(HUAWEIPushReceiver.class, new Intent().putExtra("token", "hms-token-1"));
        assertEquals("{\"type\":\"order\"}", lastLog("onMessageReceived"));
        assertEquals("hms-token-1", lastLog("onNewToken"));
    }

    @Test
    public void heytapServiceLogsDataMessage() {
        // Both message services get the same six extras and the same assertions, so they must log
        // under identical tags.
        start(AppPushMessageService.class, dataMessage());
        assertDataMessageLogged();
    }

    @Test
    public void compatibleHeytapServiceLogsDataMessage() {
        start(PushMessageService.class, dataMessage());
        assertDataMessageLogged();
    }

    @Test
    public void broadcastShowsItsMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // An explicit intent names the receiver class, and idling the main looper delivers it so
        // the toast exists before it is read.
        app.sendBroadcast(new Intent(app, MyBroadCastReceiver.class).putExtra("message", "订单已到账"));
        ShadowLooper.idleMainLooper();
        assertEquals("订单已到账", ShadowToast.getTextOfLatestToast());
    }

    private static void start(Class<? extends Service> type, Intent intent) {
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1, after create.
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    private static Intent dataMessage() {
        return new Intent().putExtra("appPackage", "com.solnobex.app").putExtra("content", "新的好友请求")
                .putExtra("description", "小红想加你为好友").putExtra("messageID", "m1").putExtra("taskID", "t1")
                .putExtra("title", "友享");
    }

    private static void assertDataMessageLogged() {
        assertEquals("com.solnobex.app", lastLog("PushMessageService processMessage"));
        assertEquals("新的好友请求", lastLog("PushMessageService content"));
        assertEquals("小红想加你为好友", lastLog("PushMessageService mDescription"));
        assertEquals("m1", lastLog("PushMessageService mMessageID"));
        assertEquals("t1", lastLog("PushMessageService mTaskID"));
        assertEquals("友享", lastLog("PushMessageService mTitle"));
    }

    private static String lastLog(String tag) {
        // If nothing was logged under the tag, the index is -1 and get throws instead of returning
        // a message.
        return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
    }
}
