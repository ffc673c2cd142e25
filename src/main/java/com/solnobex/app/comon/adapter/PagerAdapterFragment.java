/*
 * Pages through a fixed list of fragments that stay in the FragmentManager for the adapter's whole
 * life. Leaving a page only hides its fragment and returning shows it again, so fragments and
 * their views are kept rather than destroyed; titles come from each fragment's getName.
 */
package com.solnobex.app.comon.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 封装了fragment,所以将页面ViewHolder封装在Fragment代码中
 */
public class PagerAdapterFragment extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<BaseFragment> mList;

    public PagerAdapterFragment(List<BaseFragment> mList, FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
        this.mList = mList;
    }


    @Override
    public Fragment getItem(int position) {

        return mList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return mList.get(position).getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = mList.get(position);
        // Skips super, which would detach the fragment. Hiding keeps it attached, so when the page
        // returns, instantiateItem finds it by tag and only has to show it.
        fragmentManager.beginTransaction().hide(fragment).commit();
    }

    @Override
    public int getCount() {

        return mList.size();
    }
}
