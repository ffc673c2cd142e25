/*
 * Lets the signed-in user edit their profile: nickname, description, gender and avatar. On create
 * it asks the server for the current profile and, on a success status, fills the two text fields,
 * the gender indicators and either the avatar image or the placeholder. Tapping the avatar area
 * checks storage and camera permissions on Android 6.0 and later, asks for any missing ones
 * through a dialog, then opens a single-image picker that crops to 1:1 at 300x300; the picked file
 * path is kept in headImg and previewed. Tapping tv_information sends the edited values and any
 * avatar file in one update. On success it posts ME_REFRESHED, starts HomePageActivity as a fresh
 * task when opened with "login", and finishes.
 */
package com.solnobex.app.view.sign;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.EventBusTool;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.dialog.CustomDialog;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.image.SelectCutImage;
import com.solnobex.app.comon.image.SelectImageBean;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CircleImageView;
import com.solnobex.app.enity.BaseResult;
import com.solnobex.app.enity.UserInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 完善信息页面
 */
public class PerfectInformationActivity extends BaseActivity{
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.cet_edit_nicheng)
    EditText cetEditNicheng;
    @BindView(R.id.cet_qianmin)
    EditText cetQianmin;
    @BindView(R.id.cir_head)
    CircleImageView cirHead;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;

    private List<TextView> gradeTexts = new ArrayList<>();
    /**
     * Gender sent to the server, set only through setSexSelect: 0 marks the ll_main side and 1 the
     * ll_girl side.
     */
    private int sexType;
    /**
     * Request code handed to the picker and matched again in onActivityResult.
     */
    private int SELECT_IMAGE=1000;
    /**
     * Request code for the runtime permission request, matched in onRequestPermissionsResult.
     */
    private int REQUEST_EXTERNAL_AD_REQUEST=10010;
    /**
     * Local path of a newly picked avatar. It stays empty until a pick succeeds, and getUpdateUser
     * uploads it only when it is non-empty and the file exists.
     */
    private String headImg="";
    /**
     * Intent extra key. Its value "login" makes a successful save open HomePageActivity before
     * finishing.
     */
    public static String OPEN_WAY="open_way";
    private String openWay;
    /**
     * Null until getUserInfo gets a success status. getUpdateUser reads username and name from it.
     */
    private UserInfoBean.ResultBean userInfoResultBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);
        ButterKnife.bind(this);
        cetEditNicheng.setSingleLine();
        cetQianmin.setSingleLine();
        showStatusBar=true;
        // Null when the extra is absent. TextUtils.equals treats that as not "login".
        openWay=getIntent().getStringExtra(OPEN_WAY);
        // The form fills in asynchronously, so the user can type before the profile arrives.
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(){
        RequestOK.getUserInfo2(null, UserPrefs.get(this).getUserId(), new RequestCallback() {
            @Override
            public void onResponse(String json) {
                UserInfoBean result = GsonTools.getInstance().jsonToBean(json, UserInfoBean.class);
                // Any other status leaves the fields as they are and userInfoResultBean null.
                if(result.status_code== CommonConfig.NEW_SERVER_SUCCESS){
                    userInfoResultBean=result.getResult();
                    cetEditNicheng.setText(userInfoResultBean.getNick_name());
                    cetQianmin.setText(userInfoResultBean.getDescription());
                    // Only gender 0 maps to 0. Any other stored value, for example 2, selects 1.
                    if (userInfoResultBean.getGender()==0){
                        setSexSelect(0);
                    }else {
                        setSexSelect(1);
                    }

                    String url=userInfoResultBean.getAvatar();
                    // A non-empty URL shows the round image and hides the rl_user placeholder.
                    // Otherwise the placeholder is shown.
                    if (!TextUtils.isEmpty(url)){
                        cirHead.setVisibility(View.VISIBLE);
                        rlUser.setVisibility(View.GONE);
                        BitmapUtil.loadImage(PerfectInformationActivity.this,url,cirHead);
                    }else {
                        cirHead.setVisibility(View.GONE);
                        rlUser.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


    @OnClick({R.id.rl_user,R.id.cir_head})
    public void clickUser(){
        //Android 6.0以后获取的动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();

            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // The dialog appears only if at least one permission is missing. The list is handed to
            // the dialog and read back in sureClick, so only the missing ones are requested.
            if (permissions.size() > 0) {
                CustomDialog dialog = new CustomDialog(this);
                dialog.show();
                dialog.setDialogNoteVisibility(View.VISIBLE);
                dialog.setNoteTv("提示", CustomDialog.DOUBLE_DIALOG);
                dialog.setDialogWay(CustomDialog.DOUBLE_DIALOG);
                dialog.setTvContent("因为需要获取图片或者拍照，请使用获取图片和相机权限");
                dialog.setDoubleButtonValue("取消", "确定");
                dialog.setLackedPermission(permissions);
                dialog.setButtonClick(new CustomDialog.ButtonClick() {
                    @Override
                    public void sureClick() {
                        //动态权限
                        List<String> deniedPerm = dialog.getLackedPermission();
                        String[] mPermissionList = new String[deniedPerm.size()];
                        deniedPerm.toArray(mPermissionList);
                        // The answer arrives in onRequestPermissionsResult with this code.
                        requestPermissions(mPermissionList, REQUEST_EXTERNAL_AD_REQUEST);
                    }

                    @Override
                    public void cancelClick() {

                    }
                });

            } else {
                startImg();
            }
        } else {
            startImg();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (REQUEST_EXTERNAL_AD_REQUEST == requestCode) {
            // For example, grantResults {GRANTED, DENIED} shows the toast and no picker opens.
            // Only an all-granted result opens it.
            if (!hasAllPermissionsGranted(grantResults)) {
                CustomToast.show(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限");
            } else {
               startImg();
            }
        }
    }

    /**
     * Returns false at the first DENIED entry. An empty array passes the loop and yields true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
    public void startImg(){
        String cachePath = this.getExternalCacheDir().getAbsolutePath();
        SelectImageBean selectImageBean = new SelectImageBean();
        selectImageBean.cachePath = cachePath;
        selectImageBean.requestCode = SELECT_IMAGE;
        // Single pick with cropping on: a 1:1 ratio and 300 by 300 output.
        selectImageBean.imagePickType = ImagePickType.SINGLE; // 设置选择类型为单选
        selectImageBean.cutImageFlag=true;
        selectImageBean.aspectX=1;
        selectImageBean.aspectY=1;
        selectImageBean.outputX=300;
        selectImageBean.outputY=300;
        // 启动图片选择
        SelectCutImage.selectImage(selectImageBean,this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes get only the super call.
        if (requestCode==SELECT_IMAGE){
            // A cancelled pick or missing data keeps the previous headImg and preview.
            if (resultCode==RESULT_OK&&data!=null){
                ArrayList<ImageBean> imageBeans = data.getParcelableArrayListExtra("ImageBeans");
                String imgSelectUrl="";
                // For one returned bean, imgSelectUrl becomes its path. For example, "/c/a.jpg"
                // splits into ["/c/a.jpg"], so headImg is "/c/a.jpg".
                for (ImageBean imageBean : imageBeans) {
                    String imagePath = imageBean.getImagePath();
                    if (TextUtils.isEmpty(imgSelectUrl)){
                        imgSelectUrl=imagePath;
                    }else {
                        imgSelectUrl=","+imagePath;
                    }
                }
                String[] split = imgSelectUrl.split(",");
                if (split.length>0){
                    headImg=split[0];
                    // The old preview is cleared first. If the picked file is missing, the view is
                    // left blank and headImg still holds the path, which getUpdateUser then skips
                    // because the file does not exist.
                    cirHead.setImageBitmap(null);
                    File file=new File(headImg);
                    if (file.exists()){
                        Bitmap bitmap = BitmapFactory.decodeFile(headImg);
                        cirHead.setImageBitmap(bitmap);
                        cirHead.setVisibility(View.VISIBLE);
                        rlUser.setVisibility(View.GONE);
                    }

                }
            }
        }
    }
    /**
     * 更新资料
     */
    private void getUpdateUser(){
        // nick_name is sent only when non-empty, with username and name when the profile has
        // loaded. description is sent only when non-empty, and gender is always sent.
        RequestParams params=new RequestParams();
        String editNicheng=cetEditNicheng.getText().toString();
        if (!TextUtils.isEmpty(editNicheng)){
            params.put("nick_name",editNicheng);
            // The loaded profile's values; without one (getUserInfo not answered yet, failed or
            // refused) the server keeps its own.
            if (userInfoResultBean!=null){
                params.put("username",userInfoResultBean.getUsername());
                params.put("name",userInfoResultBean.getName());
            }
        }
        String qianMin=cetQianmin.getText().toString();
        if (!TextUtils.isEmpty(qianMin)){
            params.put("description",qianMin);
        }
        // Gender is sent on every save. It is 0 unless setSexSelect set it otherwise.
        params.put("gender",sexType);

        // The two lists grow together: "avatar" is added only alongside an existing file. With no
        // new avatar, both stay empty.
        List<String> list =new ArrayList<>();
        List<File> filesList =new ArrayList<>();
        if (!TextUtils.isEmpty(headImg)){
            File file=new File(headImg);
            if (file.exists()){
                list .add("avatar");
                // The path is also put as a plain parameter under the same key as the file part.
                params.put("avatar",file.getPath());
                filesList.add(file);
            }
        }
        params.put("solnobex_id", UserPrefs.get(this).getSolnobexId());
        // The user id from UserPrefs identifies whose profile is updated.
        RequestOK.getUserInfoPut2(params,UserPrefs.get(this).getUserId(), list, filesList, new RequestCallback() {
            @Override
            public void onResponse(String json) {
                BaseResult baseResult=GsonTools.getInstance().jsonToBean(json,BaseResult.class);
                // A non-success status or an error keeps the page open without a message.
                if (baseResult.status_code==CommonConfig.NEW_SERVER_SUCCESS){
                    EventBus.getDefault().post(EventBusTool.ME_REFRESHED);
                    // NEW_TASK with CLEAR_TASK empties the current task, so HomePageActivity
                    // becomes its only activity.
                    if (TextUtils.equals(openWay,"login")){
                        Intent intent=new Intent(getApplicationContext(),HomePageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                    finish();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Dispatches on the clicked id: ll_girl picks 1, ll_main picks 0, iv_close finishes, and
     * iv_edit_clear empties the nickname.
     */
    @OnClick({R.id.tv_information,R.id.ll_girl,R.id.ll_main,R.id.iv_close,R.id.iv_edit_clear})
    public void clickView(View view){
        if (view.getId()==R.id.tv_information){
            getUpdateUser();
        }else if (view.getId()==R.id.ll_girl){
            setSexSelect(1);
        }else if (view.getId()==R.id.ll_main){
            setSexSelect(0);
        }else if (view.getId()==R.id.iv_close){
            finish();
        }else if (view.getId()==R.id.iv_close){
            finish();
        }else if (view.getId()==R.id.iv_edit_clear){
            // An empty nickname means nick_name, username and name are left out of the next
            // update.
            cetEditNicheng.setText("");
        }
    }

    /**
     * Hides all four indicators, then shows exactly two. Type 0 shows rl_man_ed and
     * iv_girl_disable; any other value shows rl_girl_ed and iv_man_disable.
     */
    public void setSexSelect(int type){
        sexType=type;
        findViewById(R.id.iv_man_disable).setVisibility(View.GONE);
        findViewById(R.id.rl_man_ed).setVisibility(View.GONE);
        findViewById(R.id.iv_girl_disable).setVisibility(View.GONE);
        findViewById(R.id.rl_girl_ed).setVisibility(View.GONE);
        if(type==0){
            findViewById(R.id.iv_girl_disable).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_man_ed).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.iv_man_disable).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_girl_ed).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implements the BaseActivity hook with no action on this page.
     */
    @Override
    public void clickHeadDouble() {

    }
}
