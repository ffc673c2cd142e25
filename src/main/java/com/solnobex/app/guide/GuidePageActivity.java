/*
 * Shows a swipeable intro built from the images array. onCreate turns each image into a
 * full-screen white page with the picture pinned to the bottom and stores the pages in mViewList.
 * GuideAdapter hands those same prebuilt views to the ViewPager instead of inflating new ones.
 * Only the last page reacts to a tap, which opens HomePageActivity and closes this screen.
 */
package com.solnobex.app.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 */

public class GuidePageActivity extends BaseActivity {

    /**
     * One prebuilt page per images entry, in the same order; the adapter serves these exact
     * instances.
     */
    private List<RelativeLayout> mViewList;
    @BindView(R.id.in_viewpager)
    ViewPager inViewpager;

    /**
     * Array order is page order, and the last entry becomes the tappable exit page.
     */
    Integer[] images = new Integer[]{
            R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3, R.mipmap.guide4
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        ButterKnife.bind(this);

        mViewList = new ArrayList<>();

        for (int  i=0;i<images.length;i++){
            RelativeLayout layout = new RelativeLayout(this);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.setBackgroundColor(ContextCompat.getColor(this,R.color.XKColorWhite));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pins the image to the bottom edge, and the white layout background fills any space
            // above it.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setImageResource(images[i]);

            layout.addView(imageView);

            // With four images, only index 3 gets the click listener.
            if (i == images.length-1){
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GuidePageActivity.this, HomePageActivity.class);
                        startActivity(intent);
                        // Finishing here keeps Back on the home screen from returning to the
                        // guide.
                        finish();
                    }
                });
            }

            mViewList.add(layout);
        }
        // Set after the loop because getCount reads mViewList.size().
        GuideAdapter guideAdapter = new GuideAdapter();
        inViewpager.setAdapter(guideAdapter);

    }

    class GuideAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout view = mViewList.get(position);
            // The prebuilt view is added whenever it comes into range, so destroyItem must remove
            // it again; a view that still has a parent cannot be added a second time.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void clickHeadDouble() {

    }
}
