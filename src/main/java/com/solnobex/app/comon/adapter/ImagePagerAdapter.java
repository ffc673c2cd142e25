/*
 * Feeds a recycling view pager with picture pages, mapping each pager position onto the picture
 * list by taking it modulo the list size. With looping on, the pager can report Integer.MAX_VALUE
 * pages that cycle through the same few images. getView reuses a recycled page view and its
 * holder, loads the picture for that index into the ImageView, and attaches a click listener
 * carrying the same index. setInfiniteLoop is called after construction and returns the adapter,
 * so it can be chained.
 */
package com.solnobex.app.comon.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solnobex.app.R;
import com.solnobex.app.comon.AutoScrollHeadView;
import com.solnobex.app.comon.CornerTransform;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.view.autoviewpager.RecyclingPagerAdapter;
import com.solnobex.app.enity.CampaignBanner;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {
    private Activity context;
    private List<String> pictures;
    private List<Integer> integers = new ArrayList<>();
    /**
     * Captured once from pictures in the constructor, so later changes to the list do not update
     * it; the constructor therefore needs a non-null list.
     */
    private int size;
    private boolean isInfiniteLoop;
    private List<CampaignBanner.ResultBean> banners;
    private String imagePagerType;

    public ImagePagerAdapter(Activity context, List<String> pictures, List<CampaignBanner.ResultBean> banners, String imagePagerType) {
        this.pictures = pictures;
        this.context = context;
        this.imagePagerType = imagePagerType;
        this.size = pictures.size();
        isInfiniteLoop = false;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop && size > 0 ? Integer.MAX_VALUE : size;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_pager, container, false);
            holder.imageView = (ImageView) view;
            // Stored as a keyed tag, so reading it back for a recycled view must use the same
            // R.id.ll_bottom key.
            view.setTag(R.id.ll_bottom, holder);
            //设置图片填充的格式
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            holder = (ViewHolder) view.getTag(R.id.ll_bottom);
        }

        // 网络图片
        if (pictures != null && pictures.size() > 0) {
            if (imagePagerType != AutoScrollHeadView.CAMPAIGN_TYPE) {
                //这是第一个参数为上下文对象,第二个参数是图片左上和右上圆角的尺寸大小
                CornerTransform transformation = new CornerTransform(holder.imageView.getContext(), DensityUtils.dp2px(4));
                // 使用BitmapUtil展示图片，主要为了截取图片的时候进行，圆角处理
                BitmapUtil.asTransformationImage(holder.imageView.getContext(), pictures.get(position % size), holder.imageView, transformation,
                        R.mipmap.icon_user_default_bg);
            }
        } else {
            // 本地图片例子
            if (pictures.size() > 0) {
                holder.imageView.setBackgroundResource(integers.get(position % size));
            }
        }
        // A fresh listener is attached on each bind with the real index, so a recycled view never
        // keeps the index of the page it showed before.
        view.setOnClickListener(new ImageClick(position % size));

        return view;
    }

    /**
     * 图片点击事件监听
     */
    public class ImageClick implements View.OnClickListener {
        private int position;

        public ImageClick(int position) {

            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (banners != null) {
                banners.size();
            }
        }
    }

    private static class ViewHolder {
        ImageView imageView;
    }

    /**
     * @return the isInfiniteLoop
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * @param isInfiniteLoop the isInfiniteLoop to set
     */
    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        // Returns this so the call can be chained onto the constructor; changing the flag switches
        // getCount between size and Integer.MAX_VALUE.
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

}
