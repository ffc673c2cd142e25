// Stand-in for HeyTap push's DataMessageCallbackService (SDK not served by any registry): a start
// intent whose extras carry the message fields is handed to processMessage.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            processMessage(this, new DataMessage(intent.getStringExtra("appPackage"), intent.getStringExtra("content"),
                    intent.getStringExtra("description"), intent.getStringExtra("messageID"),
                    intent.getStringExtra("taskID"), intent.getStringExtra("title")));
        }
        return START_NOT_STICKY;
    }

    public void processMessage(Context context, DataMessage dataMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
