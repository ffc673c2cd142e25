/*
 * Shows one inbox message that the caller passes as JSON in the launching intent, and marks it as
 * read on the server as soon as the screen opens. The parsed message in resultsBean supplies the
 * id for the read, delete and reply requests, and the sender for the header and the reply
 * recipient. Deleting asks for confirmation first, and replying goes through a comment input
 * dialog. The read, delete and reply paths each post MESSAGE_REFRESHED on the default EventBus so
 * other screens can reload. A successful delete or reply also closes this activity.
 */
package com.solnobex.app.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.EventBusTool;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.dialog.CommentDialog;
import com.solnobex.app.comon.dialog.CustomDialog;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.enity.MessageBean;
import com.solnobex.app.enity.MessageRely;
import com.solnobex.app.enity.MessageReplayBean;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailActivity extends BaseActivity {


    /**
     * Intent extra key under which the caller must put the serialized message. onCreate parses it
     * and reads the sender with no null check, so a missing extra fails at startup.
     */
    public static String MESSAGE_JSON = "message_json";

    @BindView(R.id.c_title)
    CTitle cTitle;


    /**
     * Request code that onActivityResult matches; when a result returns with this code and
     * RESULT_OK, the screen closes.
     */
    public final int REQ_CODE_MESSAGE = 1001;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_body)
    TextView tvBody;

    private String messageJson;
    /**
     * Parsed form of messageJson, set once in onCreate and read by every request method
     * afterwards.
     */
    private MessageBean.ResultsBean resultsBean;

    @Override
    public void clickHeadDouble() {
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_friend_message);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.XKColorWhite));
        messageJson = getIntent().getStringExtra(MESSAGE_JSON);
        // Parsing has to happen before anything below, because the header views, the read request
        // and the later delete and reply requests all depend on resultsBean.
        resultsBean = GsonTools.getInstance().jsonToBean(messageJson, MessageBean.ResultsBean.class);
        MessageBean.SenderBean user = resultsBean.getSender();
        BitmapUtil.loadImage(this, user.getAvatar(), ivHead);
        tvUserName.setText(user.getNick_name());
        tvBody.setText(resultsBean.getBody());
        // A gender value of 0 selects the male icon; any other value, including unexpected ones,
        // selects the female icon.
        if (user.getGender() == 0) {
            ivSex.setImageResource(R.mipmap.man_icon);
        } else {
            ivSex.setImageResource(R.mipmap.female_icon);
        }
        tvUserId.setText("友享 ID：" + user.getSolnobex_id());
        cTitle.setTextRight("删除", false);
        cTitle.setCustomerTitle("消息回复");
        cTitle.rightTextView.setTextColor(cTitle.RED_COLOR);
        cTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.XKColorWhite));
        // The red right-hand title text opens a confirmation dialog instead of deleting straight
        // away.
        cTitle.setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteMessage();
            }
        });
        cTitle.setVisibility(View.VISIBLE);

        tvSend.setText("马上回复");
        // Sent on every open, so viewing a message is enough to clear its unread state in the
        // list.
        getReadLetterInbox();
    }

    /**
     * 删除消息
     */
    private void getDeleteLetterInbox() {
        RequestOK.getDeleteLetterInbox(String.valueOf(resultsBean.getId()), new RequestCallback() {
            @Override
            public void onResponse(String response) {
                MessageRely messageRely = GsonTools.getInstance().jsonToBean(response, MessageRely.class);
                // Only a success status shows the server's message, broadcasts the refresh and
                // closes the screen. Other statuses and network errors leave the screen open with
                // no feedback.
                if (messageRely.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    CustomToast.show(MessageDetailActivity.this, messageRely.getResult().getMessage());
                    EventBus.getDefault().post(EventBusTool.MESSAGE_REFRESHED);
                    MessageDetailActivity.this.finish();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * 设置消息状态为已读
     */
    private void getReadLetterInbox() {
        RequestOK.getReadLetterInbox(String.valueOf(resultsBean.getId()), new RequestCallback() {
            @Override
            public void onResponse(String response) {
                // Posts the refresh on any response body, without checking its status, so the list
                // reloads even if marking as read failed.
                EventBus.getDefault().post(EventBusTool.MESSAGE_REFRESHED);
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_MESSAGE && resultCode == RESULT_OK) {
            finish();
        }
    }

    private void deleteMessage() {
        // The dialog is shown before it is configured. Only the confirm button leads to the delete
        // request, and cancel does nothing more.
        final CustomDialog cd = new CustomDialog(MessageDetailActivity.this);
        cd.show();
        cd.setDialogNoteVisibility(View.VISIBLE);
        cd.setNoteTv("提示", CustomDialog.DOUBLE_DIALOG);
        cd.setDialogWay(CustomDialog.DOUBLE_DIALOG);
        cd.setTvContent("确定删除？");
        cd.setDoubleButtonValue("取消", "确定");
        //设置监听点击
        cd.setButtonClick(new CustomDialog.ButtonClick() {
            @Override
            public void sureClick() {
                //确定
                getDeleteLetterInbox();
            }

            @Override
            public void cancelClick() {
                //取消
            }
        });
    }


    /**
     * 回复消息
     */
    private void setMessage() {
        // The text typed into the dialog is passed unchanged to getLetterSend when the user sends
        // it.
        CommentDialog commentDialog = new CommentDialog(this);
        commentDialog.show();
        commentDialog.setHit("请输入");
        commentDialog.setSendContent(new CommentDialog.SendContent() {
            @Override
            public void sendComent(String commentText) {
                getLetterSend(commentText);
            }
        });
    }

    /**
     * 回复消息
     */
    public void getLetterSend(String msg) {
        RequestParams requestParams = new RequestParams();
        // The reply goes back to the original sender, and parent_msg links it to this message's
        // id.
        requestParams.put("recipient_id", resultsBean.getSender().getId());
        requestParams.put("body", msg);
        requestParams.put("parent_msg", resultsBean.getId());
        RequestOK.getLetterSend(requestParams, new RequestCallback() {
            @Override
            public void onResponse(String response) {
                Print.e("response", response);
                MessageReplayBean messageRelyBean = GsonTools.getInstance().jsonToBean(response, MessageReplayBean.class);
                // Accepts either the app's success code or 201. The server message is shown only
                // when the result and its text are non-empty, but the refresh and finish happen
                // either way.
                if (messageRelyBean.status_code == CommonConfig.NEW_SERVER_SUCCESS || messageRelyBean.status_code == 201) {
                    if (messageRelyBean.getResult() != null && !TextUtils.isEmpty(messageRelyBean.getResult().getMessage())) {
                        showMessage(messageRelyBean.getResult().getMessage());
                    }
                    EventBus.getDefault().post(EventBusTool.MESSAGE_REFRESHED);
                    finish();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Tapping the send text opens the reply dialog; the network request starts only after the user
     * submits text.
     */
    @OnClick(R.id.tv_send)
    public void clickSendMessage() {
        setMessage();
    }
}
