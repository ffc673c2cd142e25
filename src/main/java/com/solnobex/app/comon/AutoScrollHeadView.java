/*
 * Binds a list of carousel entries to an auto-scrolling ViewPager banner inside a header view and
 * keeps a row of dot indicators in step with the selected page. The pager must be supplied first:
 * setMeHeadView and setHeadView look it up by id, while setAutoScrollViewPager takes it directly.
 * setHeadCampaign then sizes the pager, and setBannerListValue builds the adapter, the page
 * listener and the dots. The pager, the adapter and the current listener are kept in fields, so a
 * later binding replaces the old listener and setScrollViewPagerAuto can pause or resume
 * scrolling.
 */
package com.solnobex.app.comon;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.adapter.ImagePager2Adapter;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.comon.view.autoviewpager.AutoScrollViewPager;
import com.solnobex.app.enity.CarouselPicturesBean;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollHeadView {
    public static String CAMPAIGN_TYPE = "campaign_type";
    public static String TREND_ARTICLE = "trend_article";
    /**
     * Banner height in pixels, written straight to the pager's layout height on every binding.
     */
    private int autoScrollHeight;
    private AutoScrollViewPager scrollViewPager;
    private ImagePager2Adapter imagePagerAdapter;
    private String autoScrollType;
    private Activity context;
    /**
     * Zero means the pager keeps its layout width and margins; any other value sets the width in
     * pixels and adds 12dp margins on each side.
     */
    private int autoScrollViewPagerWidth;
    private BaseActivity baseActivity;
    /**
     * The listener attached by the last binding, kept so the next binding can detach it before
     * adding its own.
     */
    private MyOnPageChangeListener myOnPageChangeListener;

    public AutoScrollHeadView(Activity activity, int autoScrollHeight, String autoScrollType) {
        this.context = activity;
        this.autoScrollHeight = autoScrollHeight;
        this.autoScrollType = autoScrollType;
        // baseActivity stays null when the activity is not a BaseActivity.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }

    }

    /**
     * Registers the three banner child views by id, so setHeadView can fetch them from the holder
     * instead of searching the view again.
     */
    public CustomerRecyclerView.MyViewHolder getHeadViewHolder(View headView) {
        CustomerRecyclerView.MyViewHolder myViewHolder = new CustomerRecyclerView.MyViewHolder(headView);
        myViewHolder.addView(R.id.vp_auto);
        myViewHolder.addView(R.id.ll_banner);
        myViewHolder.addView(R.id.ll_vp_points);
        return myViewHolder;
    }

    public void setAutoScrollViewPagerWidth(int autoScrollViewPagerWidth) {
        this.autoScrollViewPagerWidth = autoScrollViewPagerWidth;
    }

    /**
     * Looks the views up directly in headView, so the layout must contain vp_auto, ll_banner and
     * ll_vp_points or the later calls fail on null.
     */
    public void setMeHeadView(List<CarouselPicturesBean.ResultsBean> carouselPictures, View headView) {
        scrollViewPager = headView.findViewById(R.id.vp_auto);
        LinearLayout llBanner = headView.findViewById(R.id.ll_banner);
        LinearLayout llVpPoints = headView.findViewById(R.id.ll_vp_points);

        setHeadCampaign(llBanner, llVpPoints, carouselPictures);
    }

    /**
     * Lets a caller supply the pager directly before calling setHeadCampaign, which reads it from
     * this field.
     */
    public void setAutoScrollViewPager(AutoScrollViewPager autoScrollViewPager) {
        this.scrollViewPager = autoScrollViewPager;
    }

    public void setHeadView(CustomerRecyclerView.MyViewHolder myViewHolder, List<CarouselPicturesBean.ResultsBean> carouselPictures) {
        scrollViewPager = (AutoScrollViewPager) myViewHolder.getView(R.id.vp_auto);
        LinearLayout llBanner = (LinearLayout) myViewHolder.getView(R.id.ll_banner);
        LinearLayout llVpPoints = (LinearLayout) myViewHolder.getView(R.id.ll_vp_points);
        setHeadCampaign(llBanner, llVpPoints, carouselPictures);
    }

    public void setHeadCampaign(LinearLayout llBanner,
                                 LinearLayout llVpPoints,
                                 List<CarouselPicturesBean.ResultsBean> carouselPictures
    ) {
        // The cast requires the pager's parent to be a RelativeLayout, and scrollViewPager must
        // already be set by one of the methods above.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollViewPager.getLayoutParams();
        if (autoScrollViewPagerWidth != 0) {
            params.width = autoScrollViewPagerWidth;
            params.leftMargin = DensityUtils.dp2px(12);
            params.rightMargin = DensityUtils.dp2px(12);
        }
        // Height is applied on every call; width and margins are applied only when a width was
        // set.
        params.height = autoScrollHeight;
        scrollViewPager.setLayoutParams(params);
        setBannerListValue(carouselPictures, llBanner, scrollViewPager, llVpPoints);
    }

    public void setBannerListValue(List<CarouselPicturesBean.ResultsBean> carouselPictures,
                                   LinearLayout llbanner,
                                   AutoScrollViewPager mViewPager,
                                   LinearLayout llVpPoints) {
        // A null or empty list hides the banner with INVISIBLE, so it still takes up its space.
        if (carouselPictures != null && carouselPictures.size() > 0) {
            llbanner.setVisibility(View.VISIBLE);
            //初始化图片资源
            List<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < carouselPictures.size(); i++) {
                // Each entry uses its carousel image and falls back to the customized image when
                // the carousel image is null or empty.
                if (TextUtils.isEmpty(carouselPictures.get(i).getCarousel_img())) {
                    imageUrls.add(carouselPictures.get(i).getCustomized_img());
                } else {
                    imageUrls.add(carouselPictures.get(i).getCarousel_img());
                }

            }
            //初始化适配器
            imagePagerAdapter = new ImagePager2Adapter(context, imageUrls, carouselPictures, autoScrollType);
            // Looping is turned on only for two or more images.
            if (imageUrls.size() > 1) {
                imagePagerAdapter.setInfiniteLoop(true);
            } else {
                imagePagerAdapter.setInfiniteLoop(false);
            }

            mViewPager.setAdapter(imagePagerAdapter);
            // The pager starts at item size * 10000 so it can scroll far in both directions. With
            // 3 images it starts at 30000, and 30000 % 3 = 0 matches the first dot drawn by
            // setPoints(0, ...).
            int size = imageUrls.size();
            // Page changes are mapped back to a real index with the image count, which is at least
            // 1 here, so the modulo never divides by zero. An earlier binding's listener is removed.
            mViewPager.removeOnPageChangeListener(myOnPageChangeListener);
            myOnPageChangeListener = new MyOnPageChangeListener(size, llVpPoints);
            mViewPager.addOnPageChangeListener(myOnPageChangeListener);
            if (size != -1) {
                // Once started, auto-scroll advances every 5000 ms.
                mViewPager.setInterval(5000L);
                //开始自动轮播
                mViewPager.startAutoScroll();
            }

            //设置一个很大的值 让其循环轮播
            mViewPager.setCurrentItem(size * 10000);
            //初始化原点
            setPoints(0, size, llVpPoints);

        } else {
            llbanner.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Acts on whichever pager was bound last, and does nothing before any pager is set.
     */
    public void setScrollViewPagerAuto(boolean isScroll) {
        if (scrollViewPager != null) {
            if (isScroll) {
                scrollViewPager.startAutoScroll();
            } else {
                scrollViewPager.stopAutoScroll();
            }
        }
    }

    /**
     * An inner class, so onPageSelected can redraw the dots through the outer setPoints and its
     * context.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private int size;
        private LinearLayout linearLayout;

        MyOnPageChangeListener(int size, LinearLayout linearLayout) {
            this.size = size;
            this.linearLayout = linearLayout;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        @Override
        public void onPageSelected(int i) {
            // Maps the virtual page back to a real index: with size 3, page 30004 selects dot
            // 30004 % 3 = 1, the second one.
            setPoints(i % size, size, linearLayout);

        }
    }

    /**
     * 设置小圆点
     *
     * @param position    默认选中的位置
     * @param size        轮播图的总数量
     * @param llVpPoints 圆点指示器的布局
     */
    private void setPoints(int position, int size, LinearLayout llVpPoints) {
        //确保清空掉原来已有的布局
        llVpPoints.removeAllViews();
        //若轮播图少于2张 隐藏圆点
        if (size < 2) {
            llVpPoints.setVisibility(View.INVISIBLE);
            return;
        }
        // Each call rebuilds every dot. For example, size 3 and position 1 give a normal, an
        // enabled and a normal dot, with left margins of 0, 8dp and 8dp.
        llVpPoints.setVisibility(View.VISIBLE);
        for (int i = 0; i < size; i++) {
            View view;
            //判断 若默认位置为i，则设置为选中状态，否则为普通状态
            if (i == position) {
                //选中状态
                view = LayoutInflater.from(context).inflate(R.layout.shape_dot_enabled, null);
            } else {
                //普通状态
                view = LayoutInflater.from(context).inflate(R.layout.shape_dot_normal, null);
            }
            // Inflating with a null root drops the layout's own params, so these params set each
            // dot to a 5dp square.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(5), DensityUtils.dp2px(5));
            if (i != 0) {
                //不是第一个 则设置左边距
                params.leftMargin = DensityUtils.dp2px(8);
            }
            view.setLayoutParams(params);
            llVpPoints.addView(view);
        }
    }
}
