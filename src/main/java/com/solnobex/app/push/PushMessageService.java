/*
 * Does the same field-by-field printing of push data messages, but is built on the SDK's
 * CompatibleDataMessageCallbackService; the message goes to the base class before its package,
 * content, description, IDs and title are printed.
 */
package com.solnobex.app.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.solnobex.app.comon.Print;

public class PushMessageService extends CompatibleDataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // The base class gets the application context rather than the caller's context. The labels
        // below match AppPushMessageService's exactly, so their output cannot be told apart by
        // label.
        super.processMessage(context.getApplicationContext(), dataMessage);
        Print.e("PushMessageService processMessage", dataMessage.getAppPackage());
        Print.e("PushMessageService content", dataMessage.getContent());
        Print.e("PushMessageService mDescription", dataMessage.getDescription());
        Print.e("PushMessageService mMessageID", dataMessage.getMessageID());
        Print.e("PushMessageService mTaskID", dataMessage.getTaskID());
        Print.e("PushMessageService mTitle", dataMessage.getTitle());
    }

}
