/*
 * Lets the user publish a post made of text and up to nine pictures. Pictures come from a picker
 * or the camera, and onActivityResult merges each new pick into the list held by
 * SendSelectImageAdapter. clickTvSubmit reads that list back, uploads the text and image files,
 * and on a success code resets the form. On any parsed server reply it posts FIND_REFRESHED on
 * EventBus and closes the screen. The adapter must exist before submit or a picker result arrives,
 * so initView runs in onCreate right after the views are bound.
 */
package com.solnobex.app.view.add;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImageDataModel;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.EventBusTool;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.dialog.ChangeBgDialog;
import com.solnobex.app.comon.image.SelectCutImage;
import com.solnobex.app.comon.image.SelectImageBean;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.enity.BaseResult;
import com.solnobex.app.enity.DataBean;
import com.solnobex.app.view.add.adapter.SendSelectImageAdapter;
import com.solnobex.app.view.campaign.SendCampaignActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddFindActivity extends BaseActivity {

    @BindView(R.id.cet_edit_content)
    EditText cetEditContent;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private SendSelectImageAdapter selectImageAdapter;
    private boolean clearImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_find);
        // Binding must run before initView, because initView uses llEdit as the adapter's
        // container.
        ButterKnife.bind(this);
        showStatusBar = true;
        setTitle("发布", true, true);
        initView();
    }


    @OnClick({R.id.tv_submit})
    public void clickTvSubmit() {
        List<String> imageUrls = selectImageAdapter.getImageUrls();
        String content = cetEditContent.getText().toString();
        // A list holding one entry counts as having no picture. onActivityResult likewise drops
        // the adapter's last entry before merging, and the loop below skips empty entries.
        if (TextUtils.isEmpty(content) && imageUrls.size() == 1) {
            CustomToast.show(this, "内容或者图片不能为空");
            return;
        }
        RequestParams params = new RequestParams();
        List<String> strings = new ArrayList<>();
        List<File> files = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        // Part keys follow the number of files already added, not the loop index, so they have no
        // gaps. For the list ["/a.jpg", "", "/b.jpg"] the keys are pic1 and pic2.
        for (String imageUrl : imageUrls) {
            if (TextUtils.isEmpty(imageUrl)) {
                continue;
            }
            StringBuffer sb = new StringBuffer();
            sb.append("pic").append(files.size() + 1);
            strings.add(sb.toString());
            File tempFile = new File(imageUrl);
            files.add(tempFile);
            // The strings and files lists stay parallel, key N paired with file N, and are passed
            // to getIndexPublish beside the params.
            params.put(sb.toString(), tempFile.getName());
        }
        showRequestWaiting();
        RequestOK.getIndexPublish(params, strings, files, new RequestCallback() {
            @Override
            public void onResponse(String s) {
                tryHideRequestWaiting();
                Print.e("上传返回的值", s);
                BaseResult result = GsonTools.getInstance().jsonToBean(s, BaseResult.class);
                // Only a success code clears the pictures and text. A failure just shows the
                // server message.
                if (result.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    // Resets the picker to an empty list with the same limit of nine used in
                    // initView.
                    selectImageAdapter.setImageUrls(new ArrayList<>(), 9);
                    cetEditContent.setText("");
                    CustomToast.show(AddFindActivity.this, result.message);
                } else {
                    CustomToast.show(AddFindActivity.this, result.message);
                }
                // Runs for success and failure codes alike, so the find list refreshes and this
                // screen closes either way. A network error only hides the waiting dialog and
                // leaves the screen open.
                EventBus.getDefault().post(EventBusTool.FIND_REFRESHED);
                finish();
            }

            @Override
            public void onError(Exception e) {
                tryHideRequestWaiting();
            }
        });
    }

    private void initView() {
        CustomerGradientDrawable customerGradientDrawable = new CustomerGradientDrawable();
        customerGradientDrawable.setColor(ContextCompat.getColor(this, R.color.XKColorWhite));
        customerGradientDrawable.setCornerRadius(DensityUtils.dp2px(5));
        llEdit.setBackground(customerGradientDrawable);
        // Nine is the picture limit. clickTvSubmit and onActivityResult pass the same value back
        // when they reset the list.
        selectImageAdapter = new SendSelectImageAdapter(this, llEdit, 9);
    }


    @Override
    public void clickHeadDouble() {

    }

    /**
     * Opens SendCampaignActivity for one DataBean, passing its image, id and product name as
     * extras.
     */
    public class ClickCampaign implements View.OnClickListener {

        private DataBean dataBean;

        public ClickCampaign(DataBean dataBean) {
            this.dataBean = dataBean;

        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(AddFindActivity.this, SendCampaignActivity.class);
            intent.putExtra(SendCampaignActivity.CAMPAIGN_IMG, dataBean.getImg());
            intent.putExtra(SendCampaignActivity.PID, dataBean.getId());
            intent.putExtra(SendCampaignActivity.CAMPAIGN_TXT, dataBean.getProduct_name());
            startActivity(intent);
        }
    }

    /**
     * Holds the earlier pictures while onActivityResult merges a new pick. It is replaced or
     * cleared on each handled result.
     */
    private List<String> imageUrls = new ArrayList<>();

    /**
     * The dialog's two callbacks both start the picker with the same limit. selectImgBack picks
     * several images with cropping, and deleteCommon opens the camera only.
     */
    public void updateImage(final int pictureNumber) {
        ChangeBgDialog changeBgDialog = new ChangeBgDialog(this);
        changeBgDialog.show();
        changeBgDialog.setSelectImg();
        changeBgDialog.setSelectImgCallBack(new ChangeBgDialog.SelectImg() {
            @Override
            public void selectImgBack() {
                startImg(pictureNumber, 2);
            }

            @Override
            public void deleteCommon() {
                startImg(pictureNumber, 1);
            }

        });
    }


    /**
     * Request code that onActivityResult matches to recognise a picker result.
     */
    private final int SELECT_IMAGE = 1002;

    public void startImg(int maxNumber, int select) {
        // Clears the picker library's shared selection so the new session starts without earlier
        // picks.
        ImageDataModel.getInstance().clear();
        SelectImageBean selectImageBean = new SelectImageBean();
        selectImageBean.requestCode = SELECT_IMAGE;
        // A select value of 1 means camera only, with no crop. Any other value gives multi-select
        // with cropping.
        if (select == 1) {
            selectImageBean.imagePickType = ImagePickType.ONLY_CAMERA;
            selectImageBean.cutImageFlag = false;
        } else {
            selectImageBean.imagePickType = ImagePickType.MULTI;
            selectImageBean.cutImageFlag = true;
        }
        selectImageBean.maxNum = maxNumber;
        SelectCutImage.selectImage(selectImageBean, this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a result with no data.
        if (requestCode == SELECT_IMAGE && resultCode == RESULT_OK && null != data) {
            if (clearImage) {
                clearImage = false;
                imageUrls.clear();
            } else {
                imageUrls = selectImageAdapter.getImageUrls();
                // Drops the adapter's last entry so it is not merged into the middle of the new
                // list.
                imageUrls.remove(imageUrls.size() - 1);
            }
            List<String> imageBeanList = new ArrayList<>();
            List<ImageBean> imageBeans = data.getParcelableArrayListExtra("ImageBeans");
            for (ImageBean imageBean : imageBeans) {
                String imagePath = imageBean.getImagePath();
                if (!TextUtils.isEmpty(imagePath)) {
                    // Each new path goes in at index 0, so picks come out reversed. A pick of [a,
                    // b, c] becomes [c, b, a], and empty paths are skipped.
                    imageBeanList.add(0, imagePath);
                }
            }
            // Earlier pictures go in front of the new ones. With earlier [x, y] and a pick of [a,
            // b, c], the result is [x, y, c, b, a].
            imageBeanList.addAll(0, imageUrls);
            // The adapter is updated whenever the picker returned at least one bean, even if every
            // path was empty.
            if (imageBeans.size() > 0) {
                selectImageAdapter.setImageUrls(imageBeanList, 9);
            }

        }
    }

}
