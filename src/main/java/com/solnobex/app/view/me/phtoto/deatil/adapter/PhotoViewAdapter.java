/*
 * Supplies ViewPager pages, each an inflated layout with a zoomable PhotoView that loads one URL
 * from the list shared with the activity. An empty list still yields one blank page. removeIndex
 * deletes an entry, and mChildCount with getItemPosition then forces the pager to rebuild its
 * pages.
 */
package com.solnobex.app.view.me.phtoto.deatil.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.lwkandroid.imagepicker.widget.photoview.PhotoView;
import com.solnobex.app.R;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.image.BitmapUtil;

import java.util.List;

public class PhotoViewAdapter extends PagerAdapter {

    private List<String> mPhotoList;
    private Activity mActivity;
    /**
     * Number of getItemPosition calls that will still answer POSITION_NONE after a removal.
     */
    private int mChildCount;
    private int screenWidth;
    private boolean localFlag = false;
    private boolean savePhotoImage;

    public PhotoViewAdapter(List<String> photoList, Activity activity, boolean localFlag) {
        mPhotoList = photoList;
        mActivity = activity;
        this.localFlag = localFlag;
        screenWidth = DensityUtils.getScreenWidth(activity);
    }

    public void setSavePhotoImage(boolean savePhotoImage) {
        this.savePhotoImage = savePhotoImage;
    }

    public void removeIndex( int i) {
        // The size is taken before removing; with 4 photos mChildCount becomes 4 while the list
        // drops to 3, so the next 4 position checks report POSITION_NONE and the pager recreates
        // those pages.
        mChildCount = mPhotoList.size();
        mPhotoList.remove(i);
        if (mPhotoList.size() != 0) {
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        // An empty list still reports one page, which instantiateItem leaves blank.
        if (mPhotoList.size() == 0) {
            return 1;
        } else {
            return mPhotoList.size();
        }
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_photo_layout, null);
        final ProgressBar bar = view.findViewById(R.id.progressBar);
        PhotoView imageView = view.findViewById(R.id.photo_view);


        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setEnabled(true);
        bar.setVisibility(View.VISIBLE);
        // With no photos the URL is null, so the single page gets no image.
        String url = mPhotoList.isEmpty() ? null : mPhotoList.get(position);

        if (!TextUtils.isEmpty(url)) {

            if (!url.startsWith("http") && !url.startsWith("https")) {
                url = "http:" + url;
            }
            BitmapUtil.loadImage(imageView.getContext(), url, imageView);
            // Only a page with a URL is attached to the container; index 0 puts it first among the
            // container's children.
            container.addView(view, 0);
        }


        return view;
    }


    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {


        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view.
        return view == object;
    }
}
