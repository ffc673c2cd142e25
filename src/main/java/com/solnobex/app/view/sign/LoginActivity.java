/*
 * Drives a phone-number sign-in screen: the user ticks an agreement box, requests an SMS code,
 * then submits the number and code to the server. A View tag on rlSelect holds the tick state (0
 * or 1), which the login path reads and the code request ignores. getMobileCode posts the number
 * and, on success, starts a 60-second countdown that disables the code button. The login button
 * runs getAccountRegister, which validates the input and then calls getLogin to send the request.
 * A successful login stores the token and ids in UserPrefs and replaces the task with either a
 * profile-completion screen or the home page.
 */
package com.solnobex.app.view.sign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.RegExpUtil;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.dialog.AgreeOnDialog;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.enity.LoginBean;
import com.solnobex.app.enity.UserCode;
import com.solnobex.app.view.me.AgreementActivity;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.iv_dui)
    ImageView ivDui;
    @BindView(R.id.tv_get_msg_code)
    TextView tvMsgCode;
    @BindView(R.id.cet_edit_phone)
    EditText cetEditPhone;
    @BindView(R.id.cet_edit_pw)
    EditText cetEditPw;
    @BindView(R.id.tv_get_login)
    TextView tvLogin;
    @BindView(R.id.tv_agrent)
    TextView tvAgreement;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;

    //获取验证码计时器
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        showStatusBar=true;
        // The tag is the agreement tick state, 0 for unticked and 1 for ticked. It must be set
        // here because every click path parses it with Integer.valueOf(getTag().toString()), and a
        // null tag would throw.
        rlSelect.setTag(0);
        //首次打开   弹出 允许访问应用权限
        if (UserPrefs.get(this).getFirstOpen()) {
            showJurisdictionDialog();
        }
        // Cleared right after the check, so the permission dialog appears only on the first launch
        // that reaches this screen.
        UserPrefs.get(this).setFirstOpen(false);
        // The span offsets below are character indexes into this string: 29–33 covers 隐私政策 and
        // 34–38 covers 用户协议, so any edit to the text must move them as well.
        SpannableString spannableStr = new SpannableString("未注册的手机号登录后将自动完成注册。勾选代表您已同意并接受隐私政策及用户协议");
        // Both clickable spans open AgreementActivity on a bundled asset page; they differ only in
        // the page and the title.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);//设置下划线  true 为显示下划线

                ds.setColor(Color.parseColor("#333333"));//设置字体颜色
            }

            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                intent.putExtra(AgreementActivity.URL, "file:///android_asset/webpage/use_privacy.html");
                intent.putExtra(AgreementActivity.TITLE, "隐私政策");
                startActivity(intent);
            }
        };
        //“隐私政策”设置 可以点击 且超链接
        spannableStr.setSpan(clickableSpan1, 29, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#03bd61")), 29, 33, 0);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);//设置下划线  true 为显示下划线
                ds.setColor(Color.parseColor("#333333"));//设置字体颜色
            }

            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                intent.putExtra(AgreementActivity.URL, "file:///android_asset/webpage/use_agreement.html");
                intent.putExtra(AgreementActivity.TITLE, "用户协议");
                startActivity(intent);

            }
        };
        //“用户协议”设置 可以点击 且超链接
        spannableStr.setSpan(clickableSpan2, 34, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#03bd61")), 34, 38, 1);
        tvAgreement.setText(spannableStr);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());//使点击生效
        findViewById(R.id.ll_select_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the tag between 0 and 1 and swaps the tick image to match.
                if (Integer.valueOf(rlSelect.getTag().toString()) == 0) {
                    //选中状态
                    rlSelect.setTag(1);
                    ivDui.setImageResource(R.mipmap.iv_selected);
                } else {
                    //未选中状态
                    rlSelect.setTag(0);
                    ivDui.setImageResource(R.mipmap.iv_select);
                }
            }
        });
    }

    @Override
    public void clickHeadDouble() {

    }

    @OnClick({R.id.tv_get_msg_code, R.id.tv_get_login, R.id.iv_close})
    public void clickLogin(View view) {
        // One handler serves three views, and the view id decides which branch runs.
        if (view.getId() == R.id.tv_get_msg_code) {
            if (Integer.valueOf(rlSelect.getTag().toString()) == 0) {
            }
            // Requesting a code goes ahead whatever the tick state; only the login path enforces
            // the tick.
            getMobileCode();
        } else if (view.getId() == R.id.tv_get_login) {
            if (Integer.valueOf(rlSelect.getTag().toString()) == 0) {
                CustomToast.show(this, "请查看并阅读用户协议和隐私政策");
            } else {
                // getAccountRegister checks the tick again before running its own input checks.
                getAccountRegister();
            }

        } else if (view.getId() == R.id.iv_close) {
            finish();
        }
    }

    /**
     * 允许访问应用权限 弹框
     */
    private void showJurisdictionDialog() {
        // Both dialog buttons just dismiss it, so the choice has no other effect here.
        AgreeOnDialog agreeOnDialog = new AgreeOnDialog(this);
        agreeOnDialog.show();
        agreeOnDialog.setClickOption(new AgreeOnDialog.ClickOption() {
            @Override
            public void clickSure() {

                agreeOnDialog.dismiss();
            }

            @Override
            public void clickCancel() {

                agreeOnDialog.dismiss();

            }


        });
    }


    /**
     * Validates in this order: tick, phone format, non-empty input, and length of at most 20. It
     * shows a toast and stops at the first failure, then hands off to getLogin, which reads the
     * fields again.
     */
    public void getAccountRegister() {
        if (Integer.valueOf(rlSelect.getTag().toString()) == 0) {
            CustomToast.show(this, "请查看并阅读用户协议和隐私政策");
            return;
        }
        String strMobile = cetEditPhone.getText().toString();
        if (!RegExpUtil.checkMobile(strMobile)) {
            CustomToast.show(this, "请输入正确的手机号码");
            return;
        }
        String password = cetEditPw.getText().toString();
        if (TextUtils.isEmpty(password)) {
            CustomToast.show(this, "密码不能为空");
            return;
        }
        if (password.length() > 20) {
            CustomToast.show(this, "密码长度不能超过20");
            return;
        }
        getLogin();
    }

    /**
     * Checks only the phone format and a non-empty code. The tick and length checks live in
     * getAccountRegister, so calling this directly skips them.
     */
    public void getLogin() {
        final String strMobile = cetEditPhone.getText().toString();
        if (!RegExpUtil.checkMobile(strMobile)) {
            CustomToast.show(this, "请输入正确的手机号码");
            return;
        }

        String password = cetEditPw.getText().toString();
        if (TextUtils.isEmpty(password)) {
            CustomToast.show(this, "验证码不能为空");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("mobile", strMobile);
        // The text of the password field is sent as the one-time code under the key otp.
        params.put("otp", password);
        RequestOK.phoneLogin(params, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                // An error only hides the waiting indicator; the user sees no message.
                tryHideRequestWaiting();
            }

            @Override
            public void onResponse(String response) {
                tryHideRequestWaiting();
                LoginBean loginBean = GsonTools.getInstance().jsonToBean(response, LoginBean.class);
                // Any status other than NEW_SERVER_SUCCESS shows the server's message and leaves
                // the screen open.
                if (loginBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    LoginBean.ResultBean result = loginBean.getResult();
                    String token = result.getToken();
                    // Session values are saved before either navigation branch runs.
                    UserPrefs.get(getApplicationContext()).setSolnobexId(result.getSolnobex_id());
                    UserPrefs.get(getApplicationContext()).setSaveToken(token);

                    UserPrefs.get(getApplicationContext()).setUserId(String.valueOf(result.getId()));
                    UserPrefs.get(getApplicationContext()).setSaveMemberMobile(strMobile);
                    // need_register picks the destination: a new account goes to
                    // PerfectInformationActivity with OPEN_WAY set to login; otherwise the home
                    // page opens with type set to login.
                    if (result.isNeed_register()) {
                        Intent intent = new Intent(LoginActivity.this, PerfectInformationActivity.class);
                        intent.putExtra(PerfectInformationActivity.OPEN_WAY, "login");
                        // NEW_TASK combined with CLEAR_TASK empties the back stack, so Back cannot
                        // return to this screen; finish() closes it as well.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("type", "login");
                        startActivity(intent);
                        finish();
                    }

                } else {
                    CustomToast.show(LoginActivity.this, loginBean.message);
                }
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks but does not fire onFinish, so onFinish is called by hand to
        // reset the code button before the reference is dropped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    public void getCodeSuccess() {
        // getMobileCode calls this after a successful code request. Each call replaces
        // countDownTimer with a new 60-second timer that ticks once a second.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers ticks that arrive after the bound views have been cleared.
                if (tvMsgCode != null) {
                    // The label shows whole seconds left; for example, 45,300 ms remaining gives
                    // 45秒.
                    tvMsgCode.setText(millisUntilFinished / 1000 + "秒");
                    // The button is disabled and greyed on the first tick only; later ticks just
                    // update the text.
                    if (tvMsgCode.isEnabled()) {
                        tvMsgCode.setEnabled(false);
                        tvMsgCode.setTextColor(getResources().getColor(R.color.XKColorGray));
                    }
                }
            }

            @Override
            public void onFinish() {
                // Re-enables the button, turns it green and restores the original label.
                if (tvMsgCode != null) {
                    tvMsgCode.setEnabled(true);
                    tvMsgCode.setTextColor(getResources().getColor(R.color.XKColorGreen));
                    tvMsgCode.setText("获取验证码");
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Checks only the phone format, shows the waiting indicator, and posts the number with
     * operation set to "1". The countdown starts only when the response status is
     * NEW_SERVER_SUCCESS, and the server's message is toasted in either case.
     */
    public void getMobileCode() {
        final String strMobile = cetEditPhone.getText().toString();

        if (!RegExpUtil.checkMobile(strMobile)) {
            CustomToast.show(this, "请输入正确的手机号码");
            return;
        }
        showRequestWaiting();
        RequestParams params = new RequestParams();
        params.put("mobile", strMobile);
        params.put("operation", "1");
        RequestOK.getMobileCode(params, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                tryHideRequestWaiting();
            }

            @Override
            public void onResponse(String response) {
                tryHideRequestWaiting();
                UserCode userCode = GsonTools.getInstance().jsonToBean(response, UserCode.class);
                Print.e("onResponse", response);
                if (userCode.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    getCodeSuccess();
                    CustomToast.show(LoginActivity.this, userCode.getResult().message);
                } else {
                    CustomToast.show(LoginActivity.this, userCode.getResult().message);
                }
            }
        });
    }

}
