/*
 * Shows a swipeable pager of photo URLs passed in the launching Intent, on a black status bar and
 * title bar, with the title reading "current/total". onCreate reads the list and starting index
 * from the extras, removes empty entries, hands the list to PhotoViewAdapter and jumps to the
 * starting page. The page listener then updates the title and the position field as the user
 * swipes. The adapter holds this same list object.
 */
package com.solnobex.app.view.me.phtoto.deatil;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.view.me.phtoto.deatil.adapter.PhotoViewAdapter;

import java.util.ArrayList;

/**
 * 照片详情页
 */
public class PhotoDetailActivity extends BaseActivity {

    /**
     * Intent extra keys: the list extra must hold an ArrayList of String and be present, while the
     * index defaults to 0.
     */
    public static final String EXTRA_CURRENT_INDEX = "EXTRA_CURRENT_INDEX";
    public static final String EXTRA_PHOTO_LIST = "EXTRA_PHOTO_LIST";
    /**
     * This page's photos, set in onCreate. The page title reads its size.
     */
    ArrayList<String> mPhotoList;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private PhotoViewAdapter mAdapter;
    int mCurrentIndex;
    /**
     * Index of the selected page, first set from the starting index and then updated by
     * setSelected.
     */
    public int position;
    /**
     * Passed to the adapter through setSavePhotoImage in onCreate.
     */
    public boolean saveImagePhoto;
    private boolean localImageFlag = false;
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called repeatedly during a drag with the left visible page, so the title shows a
            // 1-based index; on the third of five photos it reads "3/5".
            setTitle(String.format("%s/%s", position + 1, mPhotoList.size()), true, true);
        }

        @Override
        public void onPageSelected(int position) {
            setSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, repainting the status bar, title bar and title
        // text over the base activity's styling.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.XKColorBlack3));
        rlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.XKColorBlack3));
        leftTextView.setTextColor(ContextCompat.getColor(this, R.color.XKColorWhite));

        centerTextView.setTextColor(ContextCompat.getColor(this, R.color.XKColorWhite));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        // The title starts empty; the page listener fills in the count.
        setTitle("", true, true);
        ButterKnife.bind(this);
        mPhotoList = (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_PHOTO_LIST);
        mCurrentIndex = getIntent().getIntExtra(EXTRA_CURRENT_INDEX, 0);

        // i is decremented after a removal so the entry that shifted into slot i is checked too;
        // ["a","","","b"] becomes ["a","b"].
        for (int i = 0; i < mPhotoList.size(); i++) {
            if (TextUtils.isEmpty(mPhotoList.get(i))) {
                mPhotoList.remove(i);
                i--;
            }
        }

        position = mCurrentIndex;
        mAdapter = new PhotoViewAdapter(mPhotoList, this, localImageFlag);
        mAdapter.setSavePhotoImage(saveImagePhoto);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentIndex);
        // The listener is added after setCurrentItem, so the initial jump does not go through it.
        mViewPager.addOnPageChangeListener(pageChangeListener);


        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.XKColorBlack3));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void clickHeadDouble() {

    }


    /**
     * Records the selected page for other code to read.
     */
    public void setSelected(int position) {
        this.position = position;
    }


}
