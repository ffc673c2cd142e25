/*
 * Shows a full-width comment box pinned to the bottom of the screen and passes the typed text to a
 * SendContent callback. onCreate inflates the layout, binds the views through ButterKnife and
 * positions the window. show() then waits 50 ms and asks the owning BaseActivity to open the
 * keyboard for etContent. clickSend rejects empty text with a toast. With text, it forwards the
 * text and dismisses only when a callback was set through setSendContent, so without a callback
 * the dialog stays open.
 */
package com.solnobex.app.comon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomToast;

/**
 * @Decribe 评论
 */
public class CommentDialog extends Dialog {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    private BaseActivity baseActivity;
    /**
     * Receives the text on send. It may stay null, in which case a non-empty send neither forwards
     * the text nor dismisses the dialog.
     */
    private SendContent sendContent;

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException. Both
     * constructors set baseActivity, which show() uses to open the keyboard.
     */
    public CommentDialog(Context context) {
        super(context, R.style.wait_dialog_translucent);
        this.baseActivity = (BaseActivity) context;
    }

    public CommentDialog(Context context, int theme) {
        super(context, theme);
        this.baseActivity = (BaseActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        ButterKnife.bind(this);

        // Gravity BOTTOM plus MATCH_PARENT width makes the dialog span the screen width at the
        // bottom, with its height following the content. The edited attributes only take effect
        // once written back with setAttributes.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @OnClick(R.id.tv_send)
    public void clickSend() {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            CustomToast.show(getContext(), "请输入精彩内容");
            return;
        }
        if (sendContent != null) {
            sendContent.sendComent(content);
            dismiss();
        }
    }

    /**
     * etContent is bound only in onCreate, which runs when the dialog is first shown, so call this
     * after show().
     */
    public void setHit(String value) {
        etContent.setHint(value);
    }

    public interface SendContent {
        void sendComent(String content);
    }

    @Override
    public void show() {
        super.show();
        // The short delay gives the newly shown window time to take focus before the keyboard is
        // requested. Posting through rlInput runs the task on the UI thread.
        rlInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                baseActivity.openSoftInput(etContent);
            }
        }, 50);
    }

    public void setSendContent(SendContent sendContent) {
        this.sendContent = sendContent;
    }
}
