/*
 * Deletes the user's account once they type "确认" (confirm) into the field and tap logout. A
 * successful removal response swaps the form for a logged-off panel and posts a delayed message.
 * When that message arrives, the saved token and user id are blanked, and the login screen starts
 * in a new cleared task, closing this one.
 */
package com.solnobex.app.view.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.enity.BaseResult;
import com.solnobex.app.view.sign.LoginActivity;

import java.lang.ref.WeakReference;

public class LogOffActivity extends BaseActivity {
	@BindView(R.id.c_title)
	CTitle cTitle;
	@BindView(R.id.editText)
	EditText editText;
	private MyHandler handler;
	public final int LOGIN_OUT_INT = 1000;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_log_off);
		ButterKnife.bind(this);
		showStatusBar = true;

		cTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.XKColorWhite));

		cTitle.setCTitleRightTxt(cTitle.BLACK_COLOR);
		cTitle.setCustomerTitle("注销账号");
		findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The comparison is exact, so surrounding spaces or any other text only show the
				// hint toast.
				if (TextUtils.equals(editText.getText().toString(), "确认")) {
					getUserRemove();
				} else {
					CustomToast.show(LogOffActivity.this, "如需注销账号，请输⼊“确认”");
				}
			}
		});
	}

	/**
	 * Holds the activity weakly so the pending delayed message does not keep it alive; if it has
	 * been collected, the message is dropped.
	 */
	public static class MyHandler extends Handler {
		WeakReference<LogOffActivity> mActivityReference;

		MyHandler(LogOffActivity activity) {
			mActivityReference = new WeakReference<LogOffActivity>(activity);
		}

		@Override
		public void handleMessage(final Message msg) {
			final LogOffActivity activity = mActivityReference.get();
			if (activity != null) {
				activity.logoLogin(msg);
			}
		}
	}

	public void logoLogin(Message msg) {
		// Only LOGIN_OUT_INT is acted on; other messages are ignored.
		if (msg.what == LOGIN_OUT_INT) {
			final Intent intent = new Intent();
			intent.setClass(getApplicationContext(), LoginActivity.class);
			UserPrefs.get(getApplicationContext()).setSaveToken("");
			UserPrefs.get(this).setUserId("");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); //清除activity栈
			startActivity(intent);
			finish();
		}
	}

	public void getUserRemove() {
		// 注销
		closeSoftInput();
		RequestOK.getUserRemove(new RequestCallback() {
			@Override
			public void onError(Exception e) {
			}

			@Override
			public void onResponse(String s) {
				BaseResult baseResult = GsonTools.getInstance().jsonToBean(s, BaseResult.class);
				// Any other status code leaves the screen as it was.
				if (baseResult.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
					findViewById(R.id.ll_logoff).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_content).setVisibility(View.GONE);
					handler = new MyHandler(LogOffActivity.this);
					Message message = new Message();
					message.what = LOGIN_OUT_INT;
					// The 2000 ms delay keeps the logged-off panel visible before navigation.
					handler.sendMessageDelayed(message, 2000);
				}
			}
		});
	}

	@Override
	public void clickHeadDouble() {

	}
}
