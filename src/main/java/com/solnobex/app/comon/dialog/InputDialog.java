/*
 * A full-width text entry pinned to the bottom of the screen that passes non-empty input to a
 * CommentResult callback. onCreate inflates the layout, binds the views and positions the window.
 * tv_send checks the text before sending, and tapping v_empty closes the dialog. Unlike
 * CommentDialog, a send with text dismisses even when no callback is set.
 */
package com.solnobex.app.comon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;
import com.solnobex.app.comon.CustomToast;

/**
 * @Decribe 评论区
 */

public class InputDialog extends Dialog {
    private Activity context;
    private CommentResult commentResult;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;

    public InputDialog(Context context) {
        super(context, R.style.wait_dialog);
        this.context = (Activity) context;
    }

    public InputDialog(Context context, int theme) {
        super(context, theme);
        this.context = (Activity) context;
    }

    /**
     * Lets callers read or preset the text. The field is null until onCreate has run.
     */
    public EditText getEtContent() {
        return etContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @OnClick(R.id.tv_send)
    public void clickTvSend() {
        String content = etContent.getText().toString();
        // TextUtils.isEmpty rejects only zero-length text, so a string of spaces passes and is
        // forwarded.
        if (!TextUtils.isEmpty(content)) {
            if (commentResult != null) {
                commentResult.commentResult(content);
            }
            dismiss();
        } else {
            CustomToast.show(context, "评论不能为空");
        }
    }

    /**
     * Tapping the v_empty view closes the dialog without sending.
     */
    @OnClick(R.id.v_empty)
    public void clickEmpty() {
        dismiss();
    }

    public void setCommentResult(CommentResult commentResult) {
        this.commentResult = commentResult;
    }

    /**
     * Needs etContent bound, so call this after the dialog has been shown.
     */
    public void setHitEditText(String value) {
        etContent.setHint(value);
    }

    public interface CommentResult {
        void commentResult(String str);
    }
}
