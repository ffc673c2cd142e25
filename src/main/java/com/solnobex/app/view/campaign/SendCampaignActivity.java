/*
 * Shows a compose screen for a campaign. The caller passes a pid, a caption and an image reference
 * as intent extras under the public key constants, and the screen shows the image and caption
 * above an edit field. The header's left action closes the screen. The right action collects the
 * typed text together with the pid into request parameters and shows the waiting indicator.
 */
package com.solnobex.app.view.campaign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.request.okhttp.RequestParams;

public class SendCampaignActivity extends BaseActivity{
    @BindView(R.id.cet_edit_content)
    EditText cetEditContent;
    private String pid;
    public static String PID = "pid";
    @BindView(R.id.iv_campaign)
    ImageView ivCampaign;
    @BindView(R.id.tv_camapiagn)
    TextView tvCampaign;

    public static String CAMPAIGN_TXT = "campaign_txt";
    public static String CAMPAIGN_IMG = "campaign_img";
    private String campaignTxt;
    private String campaignImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_campaign);
        ButterKnife.bind(this);
        showStatusBar = true;
        setTitle("发布",true,true);
        setTextLeft("取消",false);
        setTextRight("发布",false);
        pid = getIntent().getStringExtra(PID);
        campaignTxt = getIntent().getStringExtra(CAMPAIGN_TXT);
        campaignImg = getIntent().getStringExtra(CAMPAIGN_IMG);
        // The image is loaded only for a non-empty value; the caption is set as given.
        if (!TextUtils.isEmpty(campaignImg)) {
            BitmapUtil.loadImage(SendCampaignActivity.this,campaignImg,ivCampaign);
        }
        tvCampaign.setText(campaignTxt);
        setOnBackBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setOnRightBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTvSubmit();
            }
        });
    }

    @Override
    protected void onStart() {
        // Header text sizes are reset to 14 here, after onCreate has configured the header, and
        // again every time the screen starts.
        super.onStart();
        leftTextView.setTextSize(14);
        rightTextView.setTextSize(14);
    }

    public void clickTvSubmit(){
        String content = cetEditContent.getText().toString();
        RequestParams params = new RequestParams();
        params.put("pid",pid);
        // Empty text leaves out the content key, so the parameters then hold only pid.
        if (!TextUtils.isEmpty(content)) {
            params.put("content",content);
        }
        showRequestWaiting();
    }


    @Override
    public void clickHeadDouble() {

    }
}
