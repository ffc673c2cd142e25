/*
 * Receives push data messages through the HeyTap push SDK's DataMessageCallbackService. It lets
 * the base class handle each message first, then passes the message's package, content,
 * description, message ID, task ID and title to Print.e, each under a fixed label.
 */
package com.solnobex.app.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.solnobex.app.comon.Print;

public class AppPushMessageService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // The superclass handles the message before any field is read, so printing always follows
        // base processing.
        super.processMessage(context, dataMessage);
        Print.e("PushMessageService processMessage", dataMessage.getAppPackage());
        Print.e("PushMessageService content", dataMessage.getContent());
        Print.e("PushMessageService mDescription", dataMessage.getDescription());
        Print.e("PushMessageService mMessageID", dataMessage.getMessageID());
        Print.e("PushMessageService mTaskID", dataMessage.getTaskID());
        Print.e("PushMessageService mTitle", dataMessage.getTitle());
    }
}
