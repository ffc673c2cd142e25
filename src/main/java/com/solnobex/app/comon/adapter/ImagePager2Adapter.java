/*
 * Feeds a recycling pager with image pages whose views are reused, loading each picture URL into a
 * rounded ImageView. Page positions are reduced modulo the picture count, so the looping mode can
 * report a huge count while still cycling through the same pictures. A click on a page opens
 * CampaignDetailActivity for the banner at the same index, so banners must line up with pictures
 * item by item.
 */
package com.solnobex.app.comon.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solnobex.app.R;
import com.solnobex.app.comon.AutoScrollHeadView;
import com.solnobex.app.comon.CornerTransform;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.view.autoviewpager.RecyclingPagerAdapter;
import com.solnobex.app.enity.CarouselPicturesBean;
import com.solnobex.app.view.campaign.CampaignDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePager2Adapter extends RecyclingPagerAdapter {

    private Activity context;
    private List<String> pictures;
    private List<Integer> integers = new ArrayList<>();
    private int size;
    private boolean isInfiniteLoop;
    private String imagePagerType;
    private List<CarouselPicturesBean.ResultsBean> banners;
    public ImagePager2Adapter(Activity context, List<String> pictures,List<CarouselPicturesBean.ResultsBean> banners,String imagePagerType) {
        this.pictures = pictures;
        this.context = context;
        this.imagePagerType = imagePagerType;
        // The count is read once here, so pictures must not be null, and later changes to the
        // list's length are not seen by getCount or the modulo.
        this.size = this.pictures.size();
        isInfiniteLoop = false;
        this.banners = banners ;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop && size > 0 ? Integer.MAX_VALUE : size;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The root of the inflated layout is the ImageView itself. The holder is stored under
            // the R.id.ll_bottom tag key so that a recycled view can find it again.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_pager, container, false);
            holder.imageView = (ImageView) view;
            view.setTag(R.id.ll_bottom, holder);

            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            holder = (ViewHolder) view.getTag(R.id.ll_bottom);
        }
        if (pictures != null && pictures.size() > 0){
            // The comparison checks reference identity against the constant. For the other types,
            // the picture loads with 8dp rounded corners, stretched to fit, with a default image
            // as fallback.
            if (imagePagerType != AutoScrollHeadView.CAMPAIGN_TYPE){
                CornerTransform transformation = new CornerTransform(holder.imageView.getContext(), DensityUtils.dp2px(8));
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The modulo maps looping positions back onto the list: with 3 pictures, position
                // 7 shows picture 1.
                BitmapUtil.asTransformationImage(holder.imageView.getContext(), pictures.get(position % size), holder.imageView,transformation,R.mipmap.icon_user_default_bg);

            }
        }else {
            if (pictures.size() > 0){
                // This branch runs only when pictures is null or empty, and it draws from
                // integers, which this class never fills.
                holder.imageView.setBackgroundResource(integers.get(position % size));
            }
        }
        // A new listener is set on each bind, so a recycled view always carries the index of its
        // current page.
        view.setOnClickListener(new ImageClick(position % size));

        return view;
    }

    public class ImageClick implements View.OnClickListener {
        private int position;

        public ImageClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The logged lines are debugging output. The campaign id sent to the detail screen
            // comes from the banner's getActivity value, turned into a string.
            if (banners != null && banners.size() > 0){
                Print.e("banners JSON", GsonTools.getInstance().beanToJson(banners));
                Print.e("banners JSON", position+"");
                Print.e("banners JSON ID", String.valueOf(banners.get(position).getId()));
                Print.e("banners JSON", GsonTools.getInstance().beanToJson(banners.get(position)));
                Intent intent = new Intent(context,CampaignDetailActivity.class);
                intent.putExtra(CampaignDetailActivity.CAMPAIGN_ID,String.valueOf(banners.get(position).getActivity()));
                context.startActivity(intent);
            }
        }
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    public ImagePager2Adapter setInfiniteLoop(boolean isInfiniteLoop) {
        // Returning this lets the setter be chained onto the constructor.
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    private static class ViewHolder {
        ImageView imageView;
    }

}
