/*
 * Binds a list of campaign records into RecyclerView rows, with a header at position 0 in some
 * hosts. getItemViewType chooses the header type from the position and the host Activity's class,
 * and onCreateViewMyHolder and onBindViewMyHolder branch on that same type, so all three must stay
 * in step. Rows show an image, name, price, commission badge, channel and either the creation date
 * or an ended notice. Each row also has a share icon that opens SendCampaignActivity for its
 * record. The header holder comes from an AutoScrollHeadView built once in the constructor and
 * sized from the screen width.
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

import androidx.core.content.ContextCompat;

import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.AutoScrollHeadView;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DateUtil;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.adapter.HeadAdapterItem;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.view.CustomerRecyclerView.MyViewHolder;
import com.solnobex.app.comon.view.StringUtil;
import com.solnobex.app.enity.CampaignBanner;
import com.solnobex.app.enity.DataBean;
import com.solnobex.app.view.campaign.CampaignActivity;
import com.solnobex.app.view.campaign.SearchCampaignActivity;
import com.solnobex.app.view.campaign.SendCampaignActivity;

import java.util.List;

public class CampaignAdapter extends BaseAdapter<MyViewHolder> {
    /**
     * Backing list, held by reference and not copied; a row position is used directly as its
     * index.
     */
    private List<DataBean> dataBeans;
    /**
     * Host Activity; its runtime class decides whether position 0 is a header, and it launches the
     * share screen.
     */
    private Activity context;
    private AutoScrollHeadView autoScrollHeadView;
    private List<CampaignBanner.ResultBean> campaignBanner;

    public CampaignAdapter(List<DataBean> dataBeans, Activity context) {
        this.dataBeans = dataBeans;
        this.context = context;
        // Banner width is the screen width less 24dp, and height keeps a 351:180 ratio using
        // integer division. For example, if the screen is 1080px and dp2px(24) gives 72, width is
        // 1008 and height is 1008*180/351 = 516.
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(24);
        int height = width * 180 / 351;
        autoScrollHeadView = new AutoScrollHeadView(context, height, AutoScrollHeadView.TREND_ARTICLE);
        autoScrollHeadView.setAutoScrollViewPagerWidth(width);
    }

    @Override
    public MyViewHolder onCreateViewMyHolder(ViewGroup parent, int viewType) {
        // The header holder is built by AutoScrollHeadView from the inflated head layout, and
        // ll_star is registered so binding can set its margin.
        if (viewType == HeadAdapterItem.NORMAL.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_star_head, parent, false);
            MyViewHolder myViewHolder = autoScrollHeadView.getHeadViewHolder(view);
            myViewHolder.addView(R.id.ll_star);
            return myViewHolder;
        } else {
            // Rows inflate with a null root, so layout params declared on the layout's root
            // element are not applied. Every id read in onBindViewMyHolder is registered here.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_campaign, null);
            MyViewHolder myViewHolder = new MyViewHolder(v);
            myViewHolder.addView(R.id.rl_img);
            myViewHolder.addView(R.id.iv_shop);
            myViewHolder.addView(R.id.tv_shop_name);
            myViewHolder.addView(R.id.tv_shop_type);
            myViewHolder.addView(R.id.tv_rebate);
            myViewHolder.addView(R.id.iv_share);
            myViewHolder.addView(R.id.tv_shop_price);
            myViewHolder.addView(R.id.tv_date);
            return myViewHolder;
        }
    }

    public void setCampaignBanner(List<CampaignBanner.ResultBean> campaignBanners) {
        this.campaignBanner = campaignBanners;
        // Notifies only position 0, where the header sits, so data rows are not rebound.
        notifyItemChanged(0);
    }


    @Override
    public void onBindViewMyHolder(MyViewHolder holder, int position) {
        // The header is bound wherever getItemViewType gives position 0 the header type.
        if (getItemViewType(position) == HeadAdapterItem.NORMAL.ordinal()) {
            // Sets a 5dp bottom margin under the header's ll_star container on every header bind.
            LinearLayout ll_star = (LinearLayout) holder.getView(R.id.ll_star);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_star.getLayoutParams();
            layoutParams.bottomMargin = DensityUtils.dp2px(5);
            ll_star.setLayoutParams(layoutParams);
        } else {
            // Reads the record at the raw adapter position, so list index and position must line
            // up.
            DataBean dataBean = dataBeans.get(position);
            ImageView imageView = (ImageView) holder.getView(R.id.iv_shop);
            // Uses the first non-empty URL of thumb_img, img and thum_img; the placeholder
            // resource goes along to loadImage.
            String imgUrl = dataBean.getThumb_img();
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = dataBean.getImg();
            }
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = dataBean.getThum_img();
            }
            BitmapUtil.loadImage(imageView.getContext(), imgUrl, imageView, R.mipmap.icon_user_default_bg);
            ImageView iv_share = (ImageView) holder.getView(R.id.iv_share);
            // A new listener on each bind captures this row's record, so a recycled icon never
            // keeps the previous record.
            iv_share.setOnClickListener(new ShareClick(dataBean));
            String product_name = dataBean.getProduct_name();
            TextView tv_shop_name = (TextView) holder.getView(R.id.tv_shop_name);
            TextView tv_shop_price = (TextView) holder.getView(R.id.tv_shop_price);
            // &yen; is an HTML entity, and Html.fromHtml turns it into the yen sign shown before
            // the price.
            tv_shop_price.setText(Html.fromHtml("&yen;" + StringUtil.removeLastZero(dataBean.getPrice())));
            tv_shop_name.setText(product_name);
            TextView tv_shop_type = (TextView) holder.getView(R.id.tv_shop_type);
            TextView tv_rebate = (TextView) holder.getView(R.id.tv_rebate);
            // The badge background is rebuilt on every bind: white fill, 0.5dp theme-colour stroke
            // and 10dp corners.
            CustomerGradientDrawable shape = new CustomerGradientDrawable();
            shape.setColor(ContextCompat.getColor(tv_rebate.getContext(), R.color.XKColorWhite));
            shape.setStroke(DensityUtils.dp2px(0.5f), ContextCompat.getColor(tv_rebate.getContext(), R.color.XKColorTheme));
            shape.setCornerRadius(DensityUtils.dp2px(10));
            // With no commission, the badge ends with empty text but keeps its bordered
            // background.
            if (!TextUtils.isEmpty(dataBean.getCommission())) {
                tv_rebate.setText(dataBean.getCommission());
            } else {
                tv_rebate.setText("返利");
                tv_rebate.setText("");
            }
            tv_rebate.setBackground(shape);
            TextView tv_date = (TextView) holder.getView(R.id.tv_date);
            String create_time = dataBean.getCreate_time();
            Print.e("state_txt", dataBean.getState_txt());
            // Any non-empty state other than the listed-state text marks the campaign as ended:
            // the date is replaced by a notice and sharing is hidden. An empty state counts as
            // live. Both branches set visibility because recycled holders carry the previous row's
            // setting.
            if (!TextUtils.isEmpty(dataBean.getState_txt()) && !TextUtils.equals(dataBean.getState_txt(), "上架")) {
                tv_date.setText("此活动已结束");
                iv_share.setVisibility(View.GONE);
            } else {
                tv_date.setText(DateUtil.getDateYearMonthDay(create_time));
                iv_share.setVisibility(View.VISIBLE);
            }
            String channel = dataBean.getChannel();
            tv_shop_type.setText(channel);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // onBindViewMyHolder binds the header by this type.
        if (TextUtils.equals(context.getClass().getName(), HomePageActivity.class.getName()) && position == 0) {
            // Position 0 is the header in HomePageActivity. Through the next branch it is also the
            // header in every host other than CampaignActivity and SearchCampaignActivity.
            return HeadAdapterItem.NORMAL.ordinal();
        } else if (position == 0 && !TextUtils.equals(context.getClass().getName(), CampaignActivity.class.getName()) && !TextUtils.equals(context.getClass().getName(), SearchCampaignActivity.class.getName())) {
            return HeadAdapterItem.NORMAL.ordinal();
        } else {
            // A position equal to the data size, one past the last record, takes BaseAdapter's own
            // type. So does every row while a foot view is set; otherwise rows get THREEITEM.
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
     * Returns the live backing list, so callers that change it must notify the adapter themselves.
     */
    public List<DataBean> getDataBeans() {
        return dataBeans;
    }

    @Override
    public int getItemMyCount() {
        // Counts records only; no header slot is added here.
        return dataBeans.size();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    /**
     * Listener for a row's share icon, bound to one record.
     */
    public class ShareClick implements View.OnClickListener {
        private DataBean dataBean;

        public ShareClick(DataBean dataBean) {
            this.dataBean = dataBean;
        }

        @Override
        public void onClick(View v) {
            // Sends only thumb_img, not the fallback image chosen during binding, together with
            // the record id and product name.
            Intent intent = new Intent(context, SendCampaignActivity.class);
            intent.putExtra(SendCampaignActivity.CAMPAIGN_IMG, dataBean.getThumb_img());
            intent.putExtra(SendCampaignActivity.PID, dataBean.getId());
            intent.putExtra(SendCampaignActivity.CAMPAIGN_TXT, dataBean.getProduct_name());
            context.startActivity(intent);
        }
    }
}
