/*
 * Logs the text carried under the BROAD_MESSAGE extra and shows it as a short toast. Senders must
 * use the same public key name for their text to appear.
 */
package com.solnobex.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.solnobex.app.comon.Print;

/**
 * 自定义的广播接收者，继承BroadcastReceiver并重写onReceive方法
 */

public class MyBroadCastReceiver extends BroadcastReceiver {

    //消息内容的键，用来携带一段文字
    public static final String BROAD_MESSAGE = "message";

    /**
     * 当接收到来自发送者的广播时，该方法会被调用
     *
     * @param context 上下文
     * @param intent  携带数据的意图
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String str = intent.getStringExtra(BROAD_MESSAGE);//取出消息内容
        Print.e("msg MyBroadCastReceiver",str);
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();//以吐丝形式显示接收到的消息内容
    }
}
