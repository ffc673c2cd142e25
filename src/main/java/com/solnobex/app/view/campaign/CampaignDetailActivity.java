/*
 * Shows one campaign's detail screen. onCreate reads the campaign id and flags from the launching
 * Intent and calls getActivityDetail. That fetch hands its result to webView, which renders the
 * HTML description, and to initDataOfficialFalse, which fills the thumbnail, name, price,
 * commission, shop label and favourite icon. viewEmptyClick routes taps on the favourite icon,
 * share, buy, course and close views; a successful favourite request refetches the detail so the
 * icon is redrawn. Buying requests a promotion link and opens it through the Kepler SDK, whose
 * status callbacks are posted through myHandler before any toast is shown.
 */
package com.solnobex.app.view.campaign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.StringUtil;
import com.solnobex.app.enity.ActivityDetail;
import com.solnobex.app.enity.CampaignDetailBean;
import com.solnobex.app.enity.ShareBean;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CampaignDetailActivity extends BaseActivity{

    /**
     * Intent extra keys read in onCreate; callers should put extras under these constants, since
     * onCreate looks up exactly these string values.
     */
    public static String CAMPAIGN_ID = "campaign_id";
    public static String CAMPAIGN_FID = "campaign_fid";
    public static String CAMPAIGN_STATE = "campaign_state";
    public static String CAMPAIGN_FIND = "campiagn_find";

    @BindView(R.id.ll_bottom_content)
    LinearLayout llBottomContent;
    @BindView(R.id.view_load)
    WebView viewLoad;
    @BindView(R.id.rl_web_view)
    RelativeLayout rlWebView;
    @BindView(R.id.ll_bottom_item)
    LinearLayout llBottomItem;
    @BindView(R.id.ll_official_false)
    LinearLayout llOfficialFalse;
    @BindView(R.id.iv_thum_img)
    ImageView ivThumImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_price_note)
    TextView tvPriceNote;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_jd)
    TextView tvJd;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Sent as activity_id by the buy, share and favourite requests and passed to
     * getActivityDetail, so all four calls act on the campaign named by the launching Intent.
     */
    private String campaignId;
    /**
     * The "" defaults last only until onCreate, which replaces them with getStringExtra results;
     * those are null when the caller left the extra out.
     */
    private String campaignFid = "";
    private String campaignState = "";
    private boolean campaignFindFlag = false;
    private CampaignDetailBean campaignDetailBean;
    private String suid = "";
    private int isCollectFlag;//是否收藏
    /**
     * Holds only the activity items whose activity URL is non-empty, rebuilt from scratch by
     * bottomValue.
     */
    private List<ActivityDetail.ActvItemBean> newActvItems = new ArrayList<>();

    private TextView collectionTextView;
    /**
     * Built in onCreate on the main thread, so Runnables posted to it from the Kepler callbacks
     * run on the main thread.
     */
    private MyHandler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks views up in it; the request
        // comes last because its response writes into the bound views.
        setContentView(R.layout.activity_campaign_detail);
        ButterKnife.bind(this);
        showStatusBar = true;
        campaignFindFlag = getIntent().getBooleanExtra(CAMPAIGN_FIND, false);
        campaignState = getIntent().getStringExtra(CAMPAIGN_STATE);
        campaignId = getIntent().getStringExtra(CAMPAIGN_ID);
        campaignFid = getIntent().getStringExtra(CAMPAIGN_FID);
        myHandler = new MyHandler(this);
        getActivityDetail();
    }

    /**
     * The iv_share view triggers getAddToMyFavorites, not sharing; sharing is on ll_share.
     */
    @OnClick({R.id.iv_share, R.id.ll_share, R.id.ll_buy, R.id.rl_course, R.id.iv_close})
    public void viewEmptyClick(View view){
        if(view.getId() == R.id.iv_share){
            getAddToMyFavorites();
        }else if(view.getId() == R.id.ll_share){
            shareActivity(campaignId);
        }else if(view.getId() == R.id.ll_buy){
            buyActivity(campaignId);
        }else if(view.getId() == R.id.rl_course){
            Intent intent = new Intent(CampaignDetailActivity.this, ArticleCourseActivity.class);
            intent.putExtra("TYPE_CASE", 1);
            startActivity(intent);
        }else if(view.getId() == R.id.iv_close){
            finish();
        }
    }


    //购买
    public void buyActivity(String campaignId){
        RequestParams params = new RequestParams();
        params.put("activity_id", campaignId);
        // The response is parsed as a ShareBean. On success the result's message field carries the
        // promotion link, not display text, and it goes to openJD. Any other status code shows
        // that same field to the user as a message.
        RequestOK.getJDPromotionLink(params, new RequestCallback() {
            @Override
            public void onResponse(String json) {
                ShareBean shareBean = GsonTools.getInstance().jsonToBean(json, ShareBean.class);
                if(shareBean.status_code == CommonConfig.NEW_SERVER_SUCCESS){
                    String url = shareBean.getResult().getMessage();
                    openJD(url);
                }else{
                    showMessage(shareBean.getResult().getMessage());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
    //分享
    public void shareActivity(String campaignId) {
        RequestParams params = new RequestParams();
        params.put("activity_id", campaignId);
        RequestOK.getActivityShare(params, new RequestCallback() {
            @Override
            public void onResponse(String json) {
                ShareBean shareBean = GsonTools.getInstance().jsonToBean(json, ShareBean.class);
                // On success the home page is started with NEW_TASK and CLEAR_TASK, which empty
                // the current task, so it becomes the only activity and Back cannot return here.
                // The finish call then closes this screen.
                if (shareBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    showMessage(shareBean.getResult().getMessage());
                    Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
                    int flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                    intent.setFlags(flags);
                    intent.putExtra("type", "find");
                    startActivity(intent);
                    finish();
                } else {
                    showMessage(shareBean.getResult().getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
    //收藏
    public void getAddToMyFavorites(){
        RequestParams params = new RequestParams();
        params.put("activity_id", campaignId);
        RequestOK.getAddToMyFavorites(params, new RequestCallback() {
            @Override
            public void onResponse(String json) {
                ShareBean shareBean = GsonTools.getInstance().jsonToBean(json, ShareBean.class);
                // Success refetches the whole detail, so initDataOfficialFalse rebuilds the
                // favourite icon from the server's updated favourites list instead of flipping it
                // locally.
                if(shareBean.status_code == CommonConfig.NEW_SERVER_SUCCESS){
                    showMessage(shareBean.getResult().getMessage());
                    //重新获取数据
                    getActivityDetail();
                }else{
                    showMessage(shareBean.getResult().getMessage());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    //获取活动详情
    public void getActivityDetail() {
        // The waiting indicator is hidden on both the error and the response path. A non-success
        // status code leaves the screen as it was, without rendering.
        showRequestWaiting();
        RequestParams params = new RequestParams();
        RequestOK.getActivityDetail(campaignId, params, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                tryHideRequestWaiting();
            }
            @Override
            public void onResponse(String json) {
                tryHideRequestWaiting();
                // Kept in a field, so each refetch replaces the previous detail.
                campaignDetailBean = GsonTools.getInstance().jsonToBean(json, CampaignDetailBean.class);
                if (campaignDetailBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    // Each successful fetch goes through webView again, so settings are reapplied
                    // and the description is reloaded, including after a favourite tap.
                    webView(campaignDetailBean.getResult());
                    initDataOfficialFalse(campaignDetailBean.getResult());
                }
            }
        });
    }

    //筛选出有活动链接的商品
    private void bottomValue(ActivityDetail.DataBean campaignDetailBean) {
        // The list is cleared first so repeated calls do not pile up duplicates. For example,
        // items with URLs "a", "" and "b" leave two entries, "a" and "b".
        List<ActivityDetail.ActvItemBean> actvItemBeans = campaignDetailBean.getActv_item();
        newActvItems.clear();
        for(ActivityDetail.ActvItemBean bean : actvItemBeans){
            if(!TextUtils.isEmpty(bean.getActv_url())){
                newActvItems.add(bean);
            }
        }
    }

    //处理webView的值
    private void webView(CampaignDetailBean.ResultBean webExtraData) {
        // 设置开启硬件加速
        if (viewLoad.isHardwareAccelerated()) {
            // A hardware layer is requested only when the WebView is already hardware accelerated.
            viewLoad.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // 声明WebSettings子类
        WebSettings webSettings = viewLoad.getSettings();
        // JavaScript and DOM storage are on so scripts and storage inside the description HTML can
        // run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//激活HTML DomStorage
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许JS自动打开窗口
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // 设置WebChromeClient类
        viewLoad.setWebChromeClient(new WebChromeClient());
        // 设置WebViewClient类
        MyWebViewClient myWebViewClient = new MyWebViewClient();

        viewLoad.setWebViewClient(myWebViewClient);

        // TEXT_AUTOSIZING exists only from API 19 (KITKAT), so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // setSafeBrowsingEnabled exists only from API 26, hence the guard; above it, Safe Browsing
        // checks are switched off for this WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewLoad.getSettings().setSafeBrowsingEnabled(false);
        }

        // The extra description wins over the plain description. When both are empty nothing is
        // loaded and the WebView keeps whatever it showed before. A null base URL means relative
        // links or image paths in the HTML do not resolve against any site.
        if(!TextUtils.isEmpty(webExtraData.getExtra_description())){
            //有备注就加载备注
            String htmlData = getHtmlData(webExtraData.getExtra_description());
            viewLoad.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        }else if(!TextUtils.isEmpty(webExtraData.getDescription())){//没有备注就加载商品简介
            String htmlData = getHtmlData(webExtraData.getDescription());
            viewLoad.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        }
    }

    /**
     * Keeps every navigation inside this WebView: the link is loaded here and returning true stops
     * the system from handing it to another app.
     */
    class MyWebViewClient extends WebViewClient{
        public MyWebViewClient() {
            super();
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }


    /**
     * Decodes NO_WRAP Base64 and reads the bytes as UTF-8; for example "aGk=" gives "hi". The ""
     * return is reached only if UTF-8 is unsupported, while malformed Base64 makes Base64.decode
     * throw IllegalArgumentException, which is not caught here.
     */
    public String setDecrypt(String basedString){
        try {
            byte[] bytes = Base64.decode(basedString, Base64.NO_WRAP);
            return new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException ignored) {
            ignored.printStackTrace();
        }
        return "";
    }
    /*
     * 将html的body代码传入，得到包装后的完整html代码
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta tag fixes the page to device width with zooming off. The CSS pads the
        // page by 15px, sets text to 13px and caps images at the container width.
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> " +
                "<style>html{padding:15px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} img{padding:0px,margin:0px;max-width:100%; width:auto; height:auto;}</style>" +
                "</head>";
        // These entities and apostrophes are removed, not replaced, so "a&nbsp;b" becomes "ab",
        // "don't" becomes "dont", and an attribute such as src='x.png' becomes src=x.png.
        bodyHTML = bodyHTML.replace("&nbsp;","");
        bodyHTML = bodyHTML.replace("&#39;","");
        bodyHTML = bodyHTML.replace("'","");
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    //处理无优惠图的内容显示
    private void initDataOfficialFalse(CampaignDetailBean.ResultBean campaignDetailBean){
        //处理图片
        LinearLayout.LayoutParams layoutLandParams = (LinearLayout.LayoutParams) ivThumImg.getLayoutParams();
        // The height is set to the screen width in pixels, so a full-width image slot comes out
        // square.
        layoutLandParams.height =  DensityUtils.getScreenWidth(this);
        ivThumImg.setLayoutParams(layoutLandParams);
        List<CampaignDetailBean.PicturesBean> pictures = campaignDetailBean.getPictures();
        // Only the first picture's thumbnail is shown; an empty list leaves the image view
        // unchanged.
        if(pictures.size() > 0){
            BitmapUtil.loadImage(this, pictures.get(0).getThumb_img(),ivThumImg);
        }

        //获取用户信息
        final String userId = UserPrefs.get(this).getUserId();
        List<CampaignDetailBean.Favourite> favourites = campaignDetailBean.getFavourites();
        //当前用户是否在收藏列表中
        boolean collected = false;
        for (CampaignDetailBean.Favourite favourite : favourites) {
            if (TextUtils.equals(String.valueOf(favourite.getId()), userId)) {
                collected = true;
                break;
            }
        }
        if (collected) {
            ivShare.setImageResource(R.mipmap.collection_iconed);
        } else {
            ivShare.setImageResource(R.mipmap.collection_icon);
        }
        tvShopName.setText(campaignDetailBean.getSku_name());
        //处理价格的显示格式
        tvPriceNote.setText(Html.fromHtml("&yen; "));
        tvPrice.setText(StringUtil.changeF2Y(campaignDetailBean.getShop_price_cents()));
        tvCommission.setText(campaignDetailBean.getCommission_amount() + "米粒");
        // tvJd is made visible in both branches; only its text differs, a fixed label for
        // self-operated items and the shop name otherwise.
        if(campaignDetailBean.isIs_jd_sale()){
            tvJd.setText("京东自营");
            tvJd.setVisibility(View.VISIBLE);
        }else{
            tvJd.setText(campaignDetailBean.getShop_name());
            tvJd.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only isCollect == 1 counts as collected: theme-colour fill with white text. Any other value
     * gets a 1dp theme-colour outline with theme-colour text. Both styles have 5dp rounded
     * corners.
     */
    private void setCollection(int isCollect) {
        CustomerGradientDrawable customerGradientDrawable = new CustomerGradientDrawable();
        customerGradientDrawable.setCornerRadius(DensityUtils.dp2px(5f));
        if(isCollect == 1){
            //已收藏
            customerGradientDrawable.setColor(ContextCompat.getColor(this, R.color.XKColorTheme));
            collectionTextView.setText("已收藏");
            collectionTextView.setTextColor(ContextCompat.getColor(this, R.color.XKColorWhite));
        }else{
            //没收藏
            customerGradientDrawable.setStroke(DensityUtils.dp2px(1f),ContextCompat.getColor(this,R.color.XKColorTheme));
            collectionTextView.setText("收藏");
            collectionTextView.setTextColor(ContextCompat.getColor(this, R.color.XKColorTheme));
        }
        collectionTextView.setBackground(customerGradientDrawable);
    }

    /**
     * Static, and holds the activity only through a WeakReference, so Runnables or messages still
     * queued on it do not keep a finished activity alive.
     */
    public static class MyHandler extends Handler {
        WeakReference<CampaignDetailActivity> mActivityReference;
        MyHandler(CampaignDetailActivity activity) {
            mActivityReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            final CampaignDetailActivity activity = mActivityReference.get();
        }

    }
    @Override
    public void clickHeadDouble() {

    }

    private OpenSchemeCallback openSchemeCallback = new OpenSchemeCallback() {
        @Override
        public void callback(final String s) {
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    };


    /**
     * Opens the link through the Kepler web view service. Launch status reaches mOpenAppAction,
     * and the scheme callback only logs its result. A JSONException from the SDK call is printed
     * and the tap does nothing more.
     */
    public void openJD(String url){
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        try {
            KeplerApiManager.getWebViewService().openAppWebViewPage(this, url, keplerAttachParameter, mOpenAppAction, 1, new OpenSchemeCallback() {
                @Override
                public void callback(String s) {
                    Log.e("StartActivityForUnion","openAppWebViewPage 返回结果Scheme callback：" + s);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Status reports are posted to myHandler so the toasts are built on the main thread. Codes 2,
     * 3 and 4 each show their message followed by ",code=" and the status; code 3 also logs the
     * URL. Any other code shows nothing.
     */
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, final String url) {
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    String str = "";
                    switch (status) {
                        case 2:
                            str = "呼起协议异常";
                            Toast.makeText(CampaignDetailActivity.this, str + " ,code=" + status, Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            str = "您未安装京东app，你可以手动打开以下链接地址："+url;
                            Log.e("Kepler", url);
                            Toast.makeText(CampaignDetailActivity.this, str + " ,code=" + status, Toast.LENGTH_SHORT).show();
                            break;
                        case 4:
                            str = "url不在白名单，你可以手动打开以下链接地址："+url;
                            Toast.makeText(CampaignDetailActivity.this, str + " ,code=" + status, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    };
}
