/*
 * Shows a centered consent dialog whose message links two phrases: one opens the user agreement
 * and the other the privacy policy, each as a local asset page in AgreementActivity. The cancel,
 * close and confirm buttons only forward to the ClickOption callback, which decides whether to
 * dismiss; without a callback set, taps do nothing. The context must be an Activity, because it is
 * cast and later used to start AgreementActivity.
 */
package com.solnobex.app.comon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnobex.app.R;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.view.me.AgreementActivity;

public class AgreeOnDialog extends Dialog {


    private Activity context;
    public ClickOption clickOption;


    public void setClickOption(ClickOption clickOption) {
        this.clickOption = clickOption;
    }

    @BindView(R.id.tv_content)
    TextView textView;

    public interface ClickOption {
        void clickCancel();

        void clickSure();
    }

    public AgreeOnDialog(Context context) {
        super(context, R.style.wait_dialog);
        // A context that is not an Activity throws ClassCastException here.
        this.context = (Activity) context;
    }

    public AgreeOnDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree_on);
        textView = findViewById(R.id.tv_content);
        // Binds against this dialog's views, so it has to follow setContentView.
        ButterKnife.bind(this, this);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width less 60dp, leaving about 30dp on each side of the centered
        // window. For example, a 1080px screen at 3 pixels per dp gives 1080 - 180 = 900px.
        lp.width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(60);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        String content = "感谢您使用友享应用！我们非常重视您的个人信息和隐私安全。为了更好保障您的权益，在使用我们产品前，请务必阅读并理解";
        SpannableString spannableString = new SpannableString(content + "服务条款" + "和" + "友享隐私政策" + "的条款内容，以了解您的权利和义务。（特别关注粗体标识条款，重点阅读并充分理解。点击同意即表示您已充分阅读并接受以上协议的内容。谢谢！");

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);//设置下划线
                ds.setColor(Color.parseColor("#2559FF"));//设置文字颜色
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra(AgreementActivity.URL, "file:///android_asset/webpage/use_privacy.html");
                intent.putExtra(AgreementActivity.TITLE, "隐私政策");
                context.startActivity(intent);
            }
        };
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);//设置下划线
                ds.setColor(Color.parseColor("#2559FF"));//设置文字颜色
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra(AgreementActivity.URL, "file:///android_asset/webpage/use_agreement.html");
                intent.putExtra(AgreementActivity.TITLE, "用户协议");
                context.startActivity(intent);
            }

        };
        // The offsets depend on the exact text. The lead-in is 56 characters, so the 4-character
        // agreement phrase spans 56 to 59 (end 60 exclusive), the one-character joiner sits at 60,
        // and the 6-character privacy phrase spans 61 to 66 (end 67 exclusive). Editing any of the
        // text means recounting these.
        spannableString.setSpan(privacySpan, 61, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(agreementSpan, 56, 60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links are
        // drawn but do not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel and the close icon both report clickCancel; the dialog is not dismissed
                // here.
                if (clickOption != null)
                    clickOption.clickCancel();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickOption != null)
                    clickOption.clickCancel();
            }
        });

        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickOption != null)
                    clickOption.clickSure();
            }
        });
    }


    @Override
    public void show() {
        // Only delegates to Dialog.
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
