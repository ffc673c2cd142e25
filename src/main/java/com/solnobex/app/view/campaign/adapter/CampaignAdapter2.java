/*
 * Binds a list of campaign results into RecyclerView rows, with an auto-scrolling banner header at
 * position 0 in most hosts. getItemViewType decides header versus row from the position and the
 * host Activity's class, and onCreateViewMyHolder and onBindViewMyHolder branch on that same type.
 * Banner data arrives later through setCampaignBanner, which rebinds only the header. Each row's
 * share icon calls shareActivity, which posts the record id to the server. On a success status it
 * shows the server's message, restarts HomePageActivity in a cleared task and finishes the host.
 */
package com.solnobex.app.view.campaign.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.AutoScrollHeadView;
import com.solnobex.app.comon.CornerTransform;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.adapter.HeadAdapterItem;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CustomerRecyclerView.MyViewHolder;
import com.solnobex.app.comon.view.StringUtil;
import com.solnobex.app.enity.CampaignResultBean;
import com.solnobex.app.enity.CarouselPicturesBean;
import com.solnobex.app.enity.ShareBean;
import com.solnobex.app.view.campaign.CampaignActivity;
import com.solnobex.app.view.campaign.SearchCampaignActivity;

import java.util.List;

public class CampaignAdapter2 extends BaseAdapter<MyViewHolder> {
    /**
     * Backing list, held by reference; a row position is used directly as its index.
     */
    private List<CampaignResultBean> dataBeans;
    private Activity context;
    private AutoScrollHeadView autoScrollHeadView;
    /**
     * Banner items passed to the header view on every header bind.
     */
    private List<CarouselPicturesBean.ResultsBean> campaignBanner;

    /**
     * Leaves the list, host Activity and header view null; the two-argument constructor is the one
     * that sets them.
     */
    public CampaignAdapter2() {
    }

    public CampaignAdapter2(List<CampaignResultBean> dataBeans, Activity context) {
        this.dataBeans = dataBeans;
        this.context = context;
        // Banner width is the screen width less 24dp, and height is width*100/220 using integer
        // division. With a 1080px screen and dp2px(24) returning 72, width is 1008 and height is
        // 458.
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(24);
        int height = width * 100 / 220;
        autoScrollHeadView = new AutoScrollHeadView(context, height, AutoScrollHeadView.TREND_ARTICLE);
        autoScrollHeadView.setAutoScrollViewPagerWidth(width);
    }

    @Override
    public MyViewHolder onCreateViewMyHolder(ViewGroup parent, int viewType) {
        // The header holder comes from AutoScrollHeadView, and ll_star is registered so binding
        // can set its margin.
        if (viewType == HeadAdapterItem.NORMAL.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_star_head, parent, false);
            MyViewHolder myViewHolder = autoScrollHeadView.getHeadViewHolder(view);
            myViewHolder.addView(R.id.ll_star);
            return myViewHolder;
        } else {
            // Rows inflate with a null root, so the layout root's own layout params are not
            // applied. Each id read during binding is registered here.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_campaign2, null);
            MyViewHolder myViewHolder = new MyViewHolder(v);
            myViewHolder.addView(R.id.iv_shop_img);
            myViewHolder.addView(R.id.tv_shop_name);
            myViewHolder.addView(R.id.tv_price);
            myViewHolder.addView(R.id.tv_commission);
            myViewHolder.addView(R.id.tv_jd_note);
            myViewHolder.addView(R.id.iv_share);
            myViewHolder.addView(R.id.tv_price_note);
            return myViewHolder;
        }
    }

    /**
     * Only the header at position 0 is rebound. It reads campaignBanner in onBindViewMyHolder.
     */
    public void setCampaignBanner(List<CarouselPicturesBean.ResultsBean> campaignBanners) {
        this.campaignBanner = campaignBanners;
        notifyItemChanged(0);
    }


    @Override
    public void onBindViewMyHolder(MyViewHolder holder, int position) {
        if (getItemViewType(position) == HeadAdapterItem.NORMAL.ordinal()) {
            LinearLayout ll_star = (LinearLayout) holder.getView(R.id.ll_star);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_star.getLayoutParams();
            // Sets a 10dp bottom margin under the header container on every header bind, before
            // the banner list is applied.
            layoutParams.bottomMargin = DensityUtils.dp2px(10);
            ll_star.setLayoutParams(layoutParams);
            // The banner list may still be null if setCampaignBanner has not been called yet.
            autoScrollHeadView.setHeadView(holder, campaignBanner);
        } else {
            // Reads the record at the raw position, so list index and adapter position must line
            // up.
            CampaignResultBean dataBean = dataBeans.get(position);
            ImageView imageView = (ImageView) holder.getView(R.id.iv_shop_img);
            // A new 5dp corner transform is built on each bind, from the image view's context.
            CornerTransform transformation = new CornerTransform(imageView.getContext(), DensityUtils.dp2px(5));
            List<CampaignResultBean.PicturesBean> pictures = dataBean.getPictures();
            // Only the first picture is shown, with 5dp rounded corners. With no pictures, the
            // recycled row's pending load is cancelled and the placeholder is set, so no earlier image remains.
            if(pictures.size()>0){
                CampaignResultBean.PicturesBean picturesBean = pictures.get(0);
                BitmapUtil.asTransformationImage(imageView.getContext(), picturesBean.getThumb_img(), imageView, transformation, R.mipmap.icon_user_default_bg);
            }else{
                BitmapUtil.clear(imageView.getContext(), imageView);
                imageView.setImageResource(R.mipmap.icon_user_default_bg);
            }
            TextView tv_shop_name = (TextView) holder.getView(R.id.tv_shop_name);
            tv_shop_name.setText(dataBean.getSku_name());
            TextView tv_price_note = (TextView) holder.getView(R.id.tv_price_note);
            // The yen sign sits in its own view, produced by Html.fromHtml from the &yen; entity.
            tv_price_note.setText(Html.fromHtml("&yen;"));
            TextView tv_price = (TextView) holder.getView(R.id.tv_price);
            // The shop_price_cents value goes through StringUtil.changeF2Y before display.
            tv_price.setText(StringUtil.changeF2Y(dataBean.getShop_price_cents()));
            TextView tv_commission = (TextView) holder.getView(R.id.tv_commission);
            // Shows the commission amount followed by a fixed unit suffix.
            tv_commission.setText(dataBean.getCommission_amount() + "米粒");

            TextView tv_jd_note = (TextView) holder.getView(R.id.tv_jd_note);
            // An empty shop name falls back to a fixed store label; otherwise the shop name is
            // shown as given.
            if(TextUtils.isEmpty(dataBean.getShop_name())){
                tv_jd_note.setText("京东自营");
            }else{
                tv_jd_note.setText(dataBean.getShop_name());
            }
            ImageView iv_share = (ImageView) holder.getView(R.id.iv_share);
            // A new listener on each bind, so a recycled icon always shares the record now shown.
            iv_share.setOnClickListener(new ShareClick(dataBean));
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header in HomePageActivity and, through the next branch, in every host
        // other than CampaignActivity and SearchCampaignActivity. In those two hosts, position 0
        // is an ordinary record row.
        if (TextUtils.equals(context.getClass().getName(), HomePageActivity.class.getName()) && position == 0) {
            return HeadAdapterItem.NORMAL.ordinal();
        } else if (position == 0 && !TextUtils.equals(context.getClass().getName(), CampaignActivity.class.getName()) && !TextUtils.equals(context.getClass().getName(), SearchCampaignActivity.class.getName())) {
            return HeadAdapterItem.NORMAL.ordinal();
        } else {
            // One past the last record, or any row while a foot view is set, takes BaseAdapter's
            // type; other rows are THREEITEM.
            if (position == dataBeans.size()) {
                return super.getItemViewType(position);
            } else {
                if (getFootView() != null) {
                    return super.getItemViewType(position);
                } else {
                    return HeadAdapterItem.THREEITEM.ordinal();
                }
            }
        }
    }

    /**
     * Sends the record id as activity_id through RequestOK.getActivityShare; the response body is
     * parsed into ShareBean with Gson.
     */
    public void shareActivity(int actId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("activity_id", actId);
        RequestOK.getActivityShare(requestParams, new RequestCallback() {
            @Override
            public void onResponse(String response) {
                ShareBean shareBean = GsonTools.getInstance().jsonToBean(response, ShareBean.class);
                // Only a status equal to NEW_SERVER_SUCCESS navigates away; any other status just
                // shows the server's message.
                if (shareBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    CustomToast.show(context, shareBean.getResult().getMessage());
                    Intent intent = new Intent(context, HomePageActivity.class);
                    // NEW_TASK with CLEAR_TASK drops the existing back stack so HomePageActivity
                    // starts fresh with a type extra of find. finish() then closes the host.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("type", "find");
                    context.startActivity(intent);
                    context.finish();
                } else {
                    CustomToast.show(context, shareBean.getResult().getMessage());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Returns the live backing list, so callers that change it must notify the adapter.
     */
    public List<CampaignResultBean> getDataBeans() {
        return dataBeans;
    }

    @Override
    public int getItemMyCount() {
        // Counts records only.
        return dataBeans.size();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    /**
     * Listener for a row's share icon, holding one record. A click sends the share request instead
     * of opening a share screen.
     */
    public class ShareClick implements View.OnClickListener {
        private CampaignResultBean dataBean;

        public ShareClick(CampaignResultBean dataBean) {
            this.dataBean = dataBean;
        }

        @Override
        public void onClick(View v) {
            shareActivity(dataBean.getId());
        }
    }
}
