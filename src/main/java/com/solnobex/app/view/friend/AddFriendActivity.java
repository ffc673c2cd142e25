/*
 * Shows a screen where the user types a short message to go with a friend request to one member,
 * then sends it. onCreate sets up the title bar and reads the target member id and a title name
 * from the launching Intent. The title bar's right-hand button calls getAddFriends. getAddFriends
 * posts the member id and the typed text, and shows a waiting indicator until the reply arrives.
 * It then toasts the server's message, returns RESULT_OK and closes.
 */
package com.solnobex.app.view.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.enity.BaseResult;

public class AddFriendActivity extends BaseActivity {
    @BindView(R.id.c_title)
    CTitle cTitle;
    @BindView(R.id.tv_name)
    EditText tvName;
    /**
     * These are the Intent extra keys. A caller puts the target member id under MEMBER_ID as a
     * string, and getAddFriends later parses it as an integer.
     */
    public static String MEMBER_ID="member_id";
    public static String TITLE_NAME="title_name";
    private String memberId;
    private String titleName;
     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_add_friend);
         ButterKnife.bind(this);
         cTitle.setCustomerTitle("搜索好友");
         cTitle.setTitleBgColor(cTitle.WHITE_COLOR);
         cTitle.setBackgroundColor(ContextCompat.getColor(this,R.color.XKColorWhite));
         cTitle.setCTitleRightTxt(cTitle.RED_COLOR);
         cTitle.setTextRight("发送",false);
         cTitle.setVisibility(View.VISIBLE);
         cTitle.setRightOnClick(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                getAddFriends();
             }
         });
         titleName = getIntent().getStringExtra(TITLE_NAME);
         memberId = getIntent().getStringExtra(MEMBER_ID);
         // The saved nickname appears only as a hint. If the field is left empty, getText returns
         // an empty string, so an empty message is sent and the hint text is not.
         tvName.setHint("我是"+ UserPrefs.get(AddFriendActivity.this).getSaveNickName());
     }

    public void getAddFriends(){
        showRequestWaiting();
        RequestParams requestParams = new RequestParams();
        String message = tvName.getText().toString();
        // memberId must hold a decimal integer string, because Integer.valueOf throws
        // NumberFormatException if the extra is missing or not numeric.
        requestParams.put("other_user_id", Integer.valueOf(memberId));
        requestParams.put("message", message);
        RequestOK.getFriendAdd(requestParams, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                // On a network failure the indicator is hidden and the screen stays open, so the
                // send button can be pressed again.
                tryHideRequestWaiting();
            }

            @Override
            public void onResponse(String response) {
                tryHideRequestWaiting();
                BaseResult baseResult = GsonTools.getInstance().jsonToBean(response,BaseResult.class);
                // Both branches do the same thing: toast the server's message, return RESULT_OK
                // and finish. As a result, the caller cannot tell success from a rejected request
                // by the result code.
                if (baseResult.status_code== CommonConfig.NEW_SERVER_SUCCESS){
                    CustomToast.show(AddFriendActivity.this,baseResult.message);
                    setResult(RESULT_OK);
                    finish();
                }else {
                    CustomToast.show(AddFriendActivity.this,baseResult.message);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
     }

    /**
     * This is the base class's hook for a double tap on the header, and it does nothing here.
     */
    @Override
    public void clickHeadDouble() {

    }
}
