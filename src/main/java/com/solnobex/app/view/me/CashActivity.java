/*
 * Builds a withdrawal form at runtime inside the ll_content container: four labeled input rows, a
 * submit button and a notice block, with a code-request button beside the last input. onCreate
 * reads the balance passed under USER_MONEY and builds the rows through setCashContent, which
 * registers each EditText in hashMap under its request key. It then calls getUserMobile to fill
 * the mobile field. Tapping the code button runs getMobileCode, which sends mobile and, on
 * success, starts a 60-second countdown that disables the button. Tapping submit runs
 * getIndexWithDraw, which sends every field plus the stored phone number, and onDestroy stops any
 * running countdown.
 */
package com.solnobex.app.view.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.EventBusTool;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.enity.BaseResult;
import com.solnobex.app.enity.UserMobileBean;

import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 兑换
 */

public class CashActivity extends BaseActivity {
    /**
     * Intent extra key the caller must set; onCreate parses its value as a number, so the extra
     * must hold a numeric string.
     */
    public static String USER_MONEY = "user_money";
    /**
     * Container that onCreate empties and then fills with every row of the form, in the order the
     * rows are added.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.c_title)
    CTitle cTitle;

    private String userMoney;
    /**
     * Maps each request parameter name (money, zfbno, name, code) to its input; getIndexWithDraw
     * walks this map to build the request, so any field added through setCashContent is sent under
     * its key with no further wiring.
     */
    private HashMap<String, EditText> hashMap = new HashMap<>();

    private EditText smsCodeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        ButterKnife.bind(this);
        userMoney = this.getIntent().getStringExtra(USER_MONEY);
        cTitle.setCTitleTxtColor(cTitle.WHITE_COLOR);
        cTitle.setCustomerTitle("兑换");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.XKColorRed));
        cTitle.setTitleBgColor(cTitle.RED_COLOR);
        cTitle.setTextRight("兑现记录", false);
        cTitle.setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CashActivity.this, CashRecordActivity.class);
                startActivity(intent);
            }
        });
        // Clears any views declared in the layout file, so only the rows built below appear.
        llContent.removeAllViews();
        // The balance is cast to int, dropping the fraction: a value of "1234.56" shows as 1234 in
        // the note under the amount field.
        setCashContent("提取的米粒数 (100米粒=1元)", "请输入想要提取的米粒数", "可提现" + (int) Double.parseDouble(userMoney) + "米粒", "money");
        setCashContent("支付宝账号", "请输入支付宝账号", "", "zfbno");
        setCashContent("支付宝账号真实姓名", "请输入支付宝账号真实姓名，例如：张三", "", "name");
        // The 验证码 label is what makes setCashContent attach the code button, so this label text
        // and the check in setCashContent must stay identical.
        setCashContent("验证码", "请输入验证码", "", "code");

        // Submit button: a red rounded TextView, added after all four field rows so it sits below
        // them.
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(45));
        params.bottomMargin = DensityUtils.dp2px(5);
        CustomerGradientDrawable customerGradientDrawable = new CustomerGradientDrawable();
        customerGradientDrawable.setColor(ContextCompat.getColor(this, R.color.XKColorRed));
        customerGradientDrawable.setCornerRadius(DensityUtils.dp2px(4));
        params.topMargin = DensityUtils.dp2px(20);
        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(this, R.color.XKColorWhite));
        textView.setTextSize(18);
        textView.setText("申请兑现");
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(new WithDrawClick());
        textView.setBackground(customerGradientDrawable);
        textView.setOnClickListener(new WithDrawClick());
        llContent.addView(textView);

        // Both notice views start from getTxtSmsTextView's 20dp height; the first is raised to
        // 30dp and the second is set to wrap its multi-line text.
        TextView txtSmsTextView = getTxtSmsTextView();
        LinearLayout.LayoutParams paramTxtSMS = (LinearLayout.LayoutParams) txtSmsTextView.getLayoutParams();
        paramTxtSMS.height = DensityUtils.dp2px(30);
        txtSmsTextView.setLayoutParams(paramTxtSMS);
        txtSmsTextView.setText("*友情提示：");
        llContent.addView(txtSmsTextView);

        TextView txtContents = getTxtSmsTextView();
        LinearLayout.LayoutParams paramTxtContents = (LinearLayout.LayoutParams) txtContents.getLayoutParams();
        paramTxtContents.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        txtContents.setLayoutParams(paramTxtContents);
        txtContents.setText("a)输入的支付宝账号可以是邮箱地址或手机号码,若不确 定可以进入支付宝点击”我的”=>”头像旁的个人信息” 后查看您的支付宝账号信息\nb)每天每个友享账户及每个支付宝账号可兑现一次\nc)每次兑现最大额度不得超过5000米粒");
        llContent.addView(txtContents);
        // Called last so the phone number is fetched while the user fills the form; it has to
        // arrive before the code button is tapped, because getMobileCode reads mobile.
        getUserMobile();
    }

    /**
     * Each call returns a new small gray TextView with its own params from getLayout, so callers
     * can change one view's height without affecting another.
     */
    public TextView getTxtSmsTextView() {
        TextView txtSmsTextView = new TextView(this);
        txtSmsTextView.setLayoutParams(getLayout());
        txtSmsTextView.setTextSize(12);
        txtSmsTextView.setTextColor(ContextCompat.getColor(this, R.color.XKColorBlack6));
        return txtSmsTextView;
    }

    public LinearLayout.LayoutParams getLayout() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(20));
    }

    /**
     * Validates and submits the form. The first empty field stops the submission and shows that
     * field's hint as the toast. HashMap iteration order is unspecified, so when several fields
     * are empty, the hint shown first need not follow screen order.
     */
    public void getIndexWithDraw() {
        RequestParams requestParams = new RequestParams();
        Iterator<String> iterator = hashMap.keySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            EditText editText = hashMap.get(next);
            String editText_text = editText.getText().toString();
            if (TextUtils.isEmpty(editText_text)) {
                CustomToast.show(this, editText.getHint().toString());
                return;
            } else {
                requestParams.put(next, editText_text);
            }
        }
        // The phone number sent here comes from saved preferences, not from the mobile field
        // filled by getUserMobile.
        requestParams.put("mobile", UserPrefs.get(this).getSaveMemberMobile());

        // The waiting indicator is hidden in both callbacks, so it does not stay up after a
        // network error.
        showRequestWaiting();
        RequestOK.getSourcesWithDraw(requestParams, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                tryHideRequestWaiting();
            }

            @Override
            public void onResponse(String response) {
                tryHideRequestWaiting();
                BaseResult baseResult = GsonTools.getInstance().jsonToBean(response, BaseResult.class);
                // Only a success code refreshes the profile screen via EventBus and closes this
                // screen. The server's message shows either way.
                if (baseResult.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    EventBus.getDefault().post(EventBusTool.ME_REFRESHED);
                    finish();
                }
                CustomToast.show(CashActivity.this, baseResult.message);
            }
        });
    }

    /**
     * Fetches the current user's profile and keeps its phone number in mobile; errors are ignored,
     * leaving mobile unchanged.
     */
    public void getUserMobile() {
        RequestOK.getUserUsersMe(new RequestParams(), new RequestCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Print.e("response", response);
                UserMobileBean userMobileBean = GsonTools.getInstance().jsonToBean(response, UserMobileBean.class);
                if (userMobileBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    UserMobileBean.DataBean dataBean = userMobileBean.getData();
                    mobile = dataBean.getMobile();
                }
            }
        });
    }

    /**
     * Listener for the submit button; each tap runs a fresh validation and request.
     */
    public class WithDrawClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            getIndexWithDraw();
        }
    }

    /**
     * Required by BaseActivity; does nothing on this screen.
     */
    @Override
    public void clickHeadDouble() {

    }

    /**
     * Adds one labeled input row: a label, a bordered 45dp box holding the EditText, and an
     * optional right-aligned note from content. The label text picks the variant: 验证码 builds a
     * horizontal row with the code button, and every other label gets the plain box. The EditText
     * is stored in hashMap under key in every case, so keys must be unique; a repeated key
     * replaces the earlier input, and only the later value is sent.
     */
    public void setCashContent(String textViewhint, String text, String content, String key) {
        TextView contentsTextView = new TextView(this);
        contentsTextView.setTextColor(ContextCompat.getColor(this, R.color.XKColorBlack3));
        // The zfbno row gets no top padding, so its label sits closer to the balance note that the
        // amount row places just above it.
        if (TextUtils.equals("zfbno", key)) {
            contentsTextView.setPadding(0, 0, 0, 0);
        } else {
            contentsTextView.setPadding(0, DensityUtils.dp2px(5), 0, 0);
        }

        contentsTextView.setTextSize(15);
        contentsTextView.setText(textViewhint);
        contentsTextView.setTextColor(ContextCompat.getColor(this, R.color.XKColorBlack3));
        llContent.addView(contentsTextView);

        LinearLayout lyContents = new LinearLayout(this);
        LinearLayout.LayoutParams paramContents = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(45));
        paramContents.topMargin = DensityUtils.dp2px(10);
        paramContents.gravity = Gravity.CENTER_VERTICAL;
        CustomerGradientDrawable customerGradientDrawable = new CustomerGradientDrawable();
        customerGradientDrawable.setStroke(DensityUtils.dp2px(1), ContextCompat.getColor(this, R.color.XKColorGrayEA));
        customerGradientDrawable.setColor(ContextCompat.getColor(this, R.color.XKColorWhite));
        lyContents.setBackground(customerGradientDrawable);
        lyContents.setLayoutParams(paramContents);

        EditText editText = new EditText(this);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(42));
        editText.setBackgroundColor(ContextCompat.getColor(this, R.color.XKColorWhite));
        param.gravity = Gravity.CENTER_VERTICAL;
        param.rightMargin = DensityUtils.dp2px(10);
        param.leftMargin = DensityUtils.dp2px(10);
        editText.setTextSize(14);
        editText.setLayoutParams(param);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setHintTextColor(ContextCompat.getColor(this, R.color.XKColorBlackC));
        editText.setTextColor(ContextCompat.getColor(this, R.color.XKColorBlack9));
        editText.setHint(text);
        if (TextUtils.equals("手机号码", textViewhint)) {
            editTextPhone = editText;
            editTextPhone.setEnabled(false);
        } else if (TextUtils.equals("验证码", textViewhint)) {
            smsCodeText = editText;
            LinearLayout lySmsCode = new LinearLayout(this);
            lySmsCode.setPadding(0, DensityUtils.dp2px(10), 0, 0);
            lySmsCode.setOrientation(LinearLayout.HORIZONTAL);
            paramContents.width = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(40) - DensityUtils.dp2px(100);
            TextView txtSmsTextView = new TextView(this);
            LinearLayout.LayoutParams paramTxtSMS = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(42));
            paramTxtSMS.leftMargin = DensityUtils.dp2px(10);
            txtSmsTextView.setLayoutParams(paramTxtSMS);
            CustomerGradientDrawable customerGradientDrawable1 = new CustomerGradientDrawable();
            customerGradientDrawable1.setCornerRadius(DensityUtils.dp2px(4));
            customerGradientDrawable1.setColor(ContextCompat.getColor(this, R.color.XKColorTheme));
            txtSmsTextView.setTextColor(ContextCompat.getColor(this, R.color.XKColorWhite));
            txtSmsTextView.setTextSize(14);
            txtSmsTextView.setGravity(Gravity.CENTER);
            txtSmsTextView.setBackground(customerGradientDrawable1);
            txtSmsTextView.setText("获取验证码");

            // The outer row already has a 10dp top padding, so the box's own top margin is removed
            // so the gap is not doubled.
            paramContents.topMargin = 0;
            lyContents.setLayoutParams(paramContents);
            lyContents.addView(editText);
            lySmsCode.addView(lyContents);
            lySmsCode.addView(txtSmsTextView);
            // Kept in a field so the countdown can update and re-enable this button.
            this.txtSmsTextView = txtSmsTextView;
            txtSmsTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getMobileCode();
                }
            });
            llContent.addView(lySmsCode);
        }
        // Rows other than the code row have not been attached yet, so the box and input are added
        // here; the code row already holds its input inside lySmsCode.
        if (!TextUtils.equals("验证码", textViewhint)) {
            lyContents.addView(editText);
            llContent.addView(lyContents);
        }
        hashMap.put(key, editText);

        // Only the amount row passes a note: the available balance.
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(this);
            LinearLayout.LayoutParams paramContent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramContent.gravity = Gravity.RIGHT;
            contentView.setLayoutParams(paramContent);
            contentView.setText(content);
            contentView.setTextSize(14);
            contentView.setTextColor(ContextCompat.getColor(this, R.color.XKColorBlack9));
            llContent.addView(contentView);
        }
    }

    /**
     * Phone number from getUserMobile; it stays null until that request succeeds. getMobileCode
     * sends it as the account.
     */
    private String mobile;

    /**
     * Cancels a running countdown, then calls onFinish so the button text and enabled state are
     * reset before the timer is dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    private CountDownTimer countDownTimer;
    private TextView txtSmsTextView;
    private EditText editTextPhone;

    /**
     * Requests a code for mobile with type 2. Only a success response starts the countdown; the
     * server's message is shown in either case.
     */
    public void getMobileCode() {
        showRequestWaiting();
        RequestParams requestParams = new RequestParams();
        requestParams.put("account", mobile);
        requestParams.put("type", "2");
        RequestOK.getMobileCode(requestParams, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                tryHideRequestWaiting();
            }

            @Override
            public void onResponse(String response) {
                tryHideRequestWaiting();
                BaseResult baseResult = GsonTools.getInstance().jsonToBean(response, BaseResult.class);
                if (baseResult.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    getCodeSuccess();
                }
                CustomToast.show(CashActivity.this, baseResult.message);
            }
        });
    }

    /**
     * Starts a 60 s countdown that ticks every second. Each tick shows the remaining whole seconds
     * by integer division (42500 ms left shows 42) and keeps the button disabled, so no second
     * request can be sent. onFinish re-enables the button and restores its label.
     */
    public void getCodeSuccess() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (txtSmsTextView != null) {
                    txtSmsTextView.setText(millisUntilFinished / 1000 + "秒重新获取");
                    if (txtSmsTextView.isEnabled()) {
                        txtSmsTextView.setEnabled(false);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (txtSmsTextView != null) {
                    txtSmsTextView.setEnabled(true);
                    txtSmsTextView.setText("获取验证码");
                }
            }
        };
        countDownTimer.start();
    }
}
