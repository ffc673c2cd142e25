/*
 * The screen first fetches the bound payout account and hands it, or null, to setPayoutAccount,
 * which keeps payoutAccount, the field states and the unbind row in step. Taps go through
 * clickView: the eye toggles masking, the rules row toggles agree, and the other buttons send a
 * code, submit or unbind. Submitting with no bound account chains two requests: it creates the
 * account, and only if that succeeds does it send the withdrawal, so the typed account is bound
 * first. Every request except the first fetch shows a waiting indicator, which both callbacks
 * hide.
 */
package com.solnobex.app.view.me;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.EventBusTool;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.enity.BaseResult;
import com.solnobex.app.enity.PayoutAccountBean;
import com.solnobex.app.enity.UserCode;

import org.greenrobot.eventbus.EventBus;

/**
 * Withdraws 米粒 to the user's Alipay account. Without a bound account the account and real name
 * are typed in and bound on submit; a bound one is shown (masked until the eye is tapped) and can be
 * unbound. Each withdrawal needs an SMS code sent to the mobile saved at login and the rules ticked.
 * A withdrawal ends the screen with RESULT_OK.
 */
public class WithdrawalActivity extends BaseActivity {
    @BindView(R.id.c_title)
    CTitle cTitle;
    @BindView(R.id.tv_editText)
    EditText tvEditText;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_alipay)
    EditText tvAlipay;
    @BindView(R.id.tv_alipay_name1)
    EditText tvAlipayName;
    @BindView(R.id.ed_sms_code)
    EditText edSmsCode;
    @BindView(R.id.ll_pay_account)
    RelativeLayout llPayAccount;
    @BindView(R.id.ll_select_option)
    LinearLayout llSelectOption;
    @BindView(R.id.ll_pay_note_account)
    LinearLayout llPayNoteAccount;
    @BindView(R.id.ll_pay_account_note_name)
    LinearLayout llPayAccountNoteName;
    @BindView(R.id.ll_pay_account_name1)
    RelativeLayout llPayAccountName;
    @BindView(R.id.ll_unbound)
    RelativeLayout llUnbound;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.iv_dui)
    ImageView ivDui;

    /**
     * The bound account, null while none is bound.
     */
    private PayoutAccountBean.ResultBean payoutAccount;
    /**
     * True shows the account in plain text, false masks it; setPayoutAccount resets it on every
     * account change.
     */
    private boolean showAccount;
    /**
     * Starts false on each new screen, so the rules must be ticked again before a submit passes.
     */
    private boolean agree;
    /**
     * Null until the first code has been sent; kept so that onDestroy can cancel a countdown that
     * is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        showStatusBar = true;
        cTitle.setCustomerTitle("提现");
        // If this request fails, nothing is updated and payoutAccount stays null, so submit takes
        // the path that creates an account.
        getPayoutAccount();
    }

    /**
     * tv_checkout_submit and tv_unbound have no fields here; they are bound only for this click
     * handler.
     */
    @OnClick({R.id.iv_eye, R.id.ll_select_option, R.id.tv_sms_code, R.id.tv_checkout_submit, R.id.tv_unbound})
    public void clickView(View view) {
        int id = view.getId();
        if (id == R.id.iv_eye) {
            // A bound account starts masked, so the first tap on the eye reveals it and the next
            // tap masks it again.
            showAccount = !showAccount;
            setAccountShow();
        } else if (id == R.id.ll_select_option) {
            agree = !agree;
            ivDui.setImageResource(agree ? R.mipmap.iv_selected : R.mipmap.iv_select);
        } else if (id == R.id.tv_sms_code) {
            getUserCodes();
        } else if (id == R.id.tv_checkout_submit) {
            submit();
        } else if (id == R.id.tv_unbound) {
            getDeletePayoutAccount();
        }
    }

    private void setAccountShow() {
        // HideReturnsTransformationMethod shows the text as typed; PasswordTransformationMethod
        // replaces each character with a dot.
        tvAlipay.setTransformationMethod(showAccount ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    /**
     * A bound account fills the two fields, which then cannot be edited, and shows the unbind row;
     * without one the fields are empty for a new account.
     */
    private void setPayoutAccount(PayoutAccountBean.ResultBean account) {
        payoutAccount = account;
        tvAlipay.setText(account == null ? "" : account.getAlipay_account());
        tvAlipayName.setText(account == null ? "" : account.getReal_name());
        // The fields are editable only while no account is bound; a bound account has to be
        // unbound before a new one can be typed.
        tvAlipay.setEnabled(account == null);
        tvAlipayName.setEnabled(account == null);
        llUnbound.setVisibility(account == null ? View.GONE : View.VISIBLE);
        // For example, after an unbind showAccount becomes true, so the emptied field shows
        // plainly what is typed.
        showAccount = account == null;
        setAccountShow();
    }

    private void getPayoutAccount() {
        RequestOK.getPayoutAccount(new RequestCallback() {
            @Override
            public void onResponse(String result) {
                PayoutAccountBean accountBean = GsonTools.getInstance().jsonToBean(result, PayoutAccountBean.class);
                // Any status other than NEW_SERVER_SUCCESS is treated as having no bound account,
                // which opens the fields for input.
                setPayoutAccount(accountBean.status_code == CommonConfig.NEW_SERVER_SUCCESS ? accountBean.getResult() : null);
            }

            // A failed fetch changes nothing and shows no message.
            @Override
            public void onError(Exception e) {

            }
        });
    }

    private void getDeletePayoutAccount() {
        showRequestWaiting();
        RequestOK.getDeletePayoutAccount(new RequestCallback() {
            @Override
            public void onResponse(String result) {
                tryHideRequestWaiting();
                BaseResult baseResult = GsonTools.getInstance().jsonToBean(result, BaseResult.class);
                // The server's message is shown whether or not the unbind succeeded.
                CustomToast.show(WithdrawalActivity.this, baseResult.message);
                if (baseResult.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    // Only a successful unbind clears the account, which re-enables the fields and
                    // hides the unbind row.
                    setPayoutAccount(null);
                }
            }

            @Override
            public void onError(Exception e) {
                tryHideRequestWaiting();
            }
        });
    }

    /**
     * The withdrawal code goes to the mobile saved at login (operation "2"; login uses "1").
     */
    private void getUserCodes() {
        showRequestWaiting();
        RequestParams params = new RequestParams();
        // The number comes from local preferences, not from a field on this screen, so the code
        // always goes to the saved mobile.
        params.put("mobile", UserPrefs.get(this).getSaveMemberMobile());
        params.put("operation", "2");
        RequestOK.getUserCodes(params, new RequestCallback() {
            @Override
            public void onResponse(String result) {
                tryHideRequestWaiting();
                UserCode userCode = GsonTools.getInstance().jsonToBean(result, UserCode.class);
                if (userCode.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    // The countdown starts only on success; after a failure the button stays
                    // enabled, so the user can retry at once.
                    getCodeSuccess();
                }
                CustomToast.show(WithdrawalActivity.this, userCode.message);
            }

            @Override
            public void onError(Exception e) {
                tryHideRequestWaiting();
            }
        });
    }

    /**
     * A 60 s countdown on the send-code button, which stays disabled until it ends.
     */
    private void getCodeSuccess() {
        // Disabled first, so a tap during the countdown cannot send another code.
        tvSmsCode.setEnabled(false);
        // Runs 60,000 ms with a tick every 1,000 ms. The label uses integer division, so for
        // example 42,300 ms left shows 42秒.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSmsCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // onFinish restores the label; onDestroy cancels the timer, so this does not run
                // after the screen is gone.
                tvSmsCode.setEnabled(true);
                tvSmsCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    /**
     * Checks in order (rules ticked, amount, account and name when none is bound, code), each
     * failure a toast; then binds the typed account if needed and withdraws.
     */
    private void submit() {
        final String amount = tvEditText.getText().toString();
        final String otp = edSmsCode.getText().toString();
        if (!agree) {
            CustomToast.show(this, "请阅读并同意提现规则");
        } else if (TextUtils.isEmpty(amount)) {
            CustomToast.show(this, "请输入提现米粒数");
        } else if (payoutAccount == null && TextUtils.isEmpty(tvAlipay.getText().toString())) {
            CustomToast.show(this, "请输入支付宝账号");
        } else if (payoutAccount == null && TextUtils.isEmpty(tvAlipayName.getText().toString())) {
            CustomToast.show(this, "请输入支付宝实名姓名");
        } else if (TextUtils.isEmpty(otp)) {
            CustomToast.show(this, "请输入验证码");
        } else if (payoutAccount == null) {
            // The typed number is sent unchanged as amount_cents, for example 150 typed goes out
            // as 150, once the account has been created.
            getCreatePayoutAccount(Integer.parseInt(amount), otp);
        } else {
            getSourcesWithDraw(Integer.parseInt(amount), otp);
        }
    }

    /**
     * Binds the typed account and name. On success it stores the returned account and goes on to
     * withdraw with the same amount and code; on failure it shows the server message and stops.
     */
    private void getCreatePayoutAccount(final int amount, final String otp) {
        showRequestWaiting();
        RequestParams params = new RequestParams();
        params.put("alipay_account", tvAlipay.getText().toString());
        params.put("real_name", tvAlipayName.getText().toString());
        RequestOK.getCreatePayoutAccount(params, new RequestCallback() {
            @Override
            public void onResponse(String result) {
                tryHideRequestWaiting();
                PayoutAccountBean accountBean = GsonTools.getInstance().jsonToBean(result, PayoutAccountBean.class);
                if (accountBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    // Stored before withdrawing, so if the withdrawal then fails, the next submit
                    // skips account creation and uses the bound account.
                    setPayoutAccount(accountBean.getResult());
                    getSourcesWithDraw(amount, otp);
                } else {
                    CustomToast.show(WithdrawalActivity.this, accountBean.message);
                }
            }

            @Override
            public void onError(Exception e) {
                tryHideRequestWaiting();
            }
        });
    }

    /**
     * Sends the amount and the code. On success it posts ME_REFRESHED on the default EventBus,
     * returns RESULT_OK and closes the screen.
     */
    private void getSourcesWithDraw(int amount, String otp) {
        showRequestWaiting();
        RequestParams params = new RequestParams();
        params.put("amount_cents", amount);
        params.put("otp", otp);
        RequestOK.getSourcesWithDraw(params, new RequestCallback() {
            @Override
            public void onResponse(String result) {
                tryHideRequestWaiting();
                BaseResult baseResult = GsonTools.getInstance().jsonToBean(result, BaseResult.class);
                // The server message is shown in both outcomes; after a failure the screen stays
                // open with its inputs for another try.
                CustomToast.show(WithdrawalActivity.this, baseResult.message);
                if (baseResult.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    EventBus.getDefault().post(EventBusTool.ME_REFRESHED);
                    // setResult comes before finish so that the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Exception e) {
                // A network error only hides the indicator and shows no message.
                tryHideRequestWaiting();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a countdown that is still running, so its callbacks stop touching views once the
        // screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void clickHeadDouble() {

    }
}
