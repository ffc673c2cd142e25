package com.solnobex.app.push;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * Alibaba push receiver. Every callback has an empty body, so messages and notification events
 * arriving here trigger no app action.
 */
public class MyMessageReceiver extends MessageReceiver {

	/**
	 * Custom messages delivered to the app are received and dropped.
	 */
	@Override
	protected void onMessage(Context context, CPushMessage cPushMessage) {
	}

	/**
	 * 通知接收的回调
	 * @param context
	 * @param title 标题
	 * @param summary 内容
	 * @param extraMap 额外参数
	 */
	@Override
	protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
	}

	/**
	 * 通知打开
	 * @param context 上下文
	 * @param title 标题
	 * @param summary 内容
	 * @param extraMap json字符串
	 */
	@Override
	protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
	}

	/**
	 * 无动作通知点击回调
	 * @param context
	 * @param title 标题
	 * @param summary 内容
	 * @param extraMap 额外参数
	 */
	@Override
	protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
	}

	/**
	 * 通知删除回调
	 * @param context
	 * @param messageId 通知的消息id
	 */
	@Override
	protected void onNotificationRemoved(Context context, String messageId) {
	}

	/**
	 * 应用在前台通知后的回调
	 * @param context
	 * @param title 标题
	 * @param summary 内容
	 * @param extraMap 额外参数
	 * @param openType 打开方式
	 * @param openActivity 打开的Activity名字
	 * @param openUrl 打开的URL
	 */
	@Override
	protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
	}
}
