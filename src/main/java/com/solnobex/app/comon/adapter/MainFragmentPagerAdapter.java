/*
 * Backs a home pager in which positions 0 to 4 each have a fixed fragment type, using a list of
 * slots that may hold null. instantiateItem fills a slot through getBaseFragment, which either
 * reuses the cached fragment or builds that tab's fragment and names it from tabValues;
 * FragmentPagerAdapter then attaches it and the adapter shows it. destroyItem removes the fragment
 * from the FragmentManager and empties the slot, so a later visit to that tab builds a new
 * instance. getCount is the list size, so the list must be created with one entry per tab.
 */
package com.solnobex.app.comon.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solnobex.app.HomePageActivity;
import com.solnobex.app.view.add.AddFragment;
import com.solnobex.app.view.campaign.CampaignFragment2;
import com.solnobex.app.view.find.FindFragment;
import com.solnobex.app.view.friend.FriendFragment;
import com.solnobex.app.view.me.MeNewFragment;

import java.util.List;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<BaseFragment> mList;
    private String[] tabValues;
    private HomePageActivity activity;

    /**
     * tabValues is indexed by position, so it needs an entry for every tab position that is
     * used.
     */
    public MainFragmentPagerAdapter(List<BaseFragment> mList, String[] tabValues, FragmentManager fm, HomePageActivity activity) {
        super(fm);
        this.fragmentManager = fm;
        this.mList = mList;
        this.activity = activity;
        this.tabValues = tabValues;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager holds no fragment under this
        // position's tag, and it returns the slot that instantiateItem filled just before.
        return getBaseFragment(position);
    }

    /**
     * Returns the cached fragment for the tab, creating it when the slot is empty.
     */
    public BaseFragment getBaseFragment(int position) {
        // Positions outside 0 to 4 fall through every branch and return null. Each cast requires
        // the slot to be null or to hold that position's fragment type; anything else throws
        // ClassCastException.
        BaseFragment fragment = null;
        if (position == 0) {
            fragment = (CampaignFragment2) mList.get(position);
            if (null == fragment) {
                fragment = new CampaignFragment2();
                // Tab name and host activity are set only on a newly built fragment; a cached one
                // keeps what it already had.
                fragment.setTabName(tabValues[position]);
                fragment.setBaseActivity(activity);
            }
        } else if (position == 1) {
            fragment = (FindFragment) mList.get(position);
            if (null == fragment) {
                fragment = new FindFragment();
                fragment.setTabName(tabValues[position]);
                fragment.setBaseActivity(activity);
            }
        } else if (position == 2) {
            fragment = (AddFragment) mList.get(position);
            if (null == fragment) {
                fragment = new AddFragment();
                fragment.setTabName(tabValues[position]);
                fragment.setBaseActivity(activity);
            }
        } else if (position == 3) {
            fragment = (FriendFragment) mList.get(position);
            if (null == fragment) {
                fragment = new FriendFragment();
                fragment.setTabName(tabValues[position]);
                fragment.setBaseActivity(activity);
            }
        } else if (position == 4) {
            fragment = (MeNewFragment) mList.get(position);
            if (null == fragment) {
                fragment = new MeNewFragment();
                fragment.setTabName(tabValues[position]);
                fragment.setBaseActivity(activity);
            }
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return mList.get(position).getName();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Does not call super, so the fragment is removed rather than detached. Clearing the slot
        // makes the next getBaseFragment for this position create a fresh fragment.
        Fragment frag = mList.get(position);
        fragmentManager.beginTransaction().remove(frag).commit();
        mList.set(position, null);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseFragment fragment = getBaseFragment(position);
        // The slot is filled before super.instantiateItem because super may call getItem, which
        // reads this slot. Super can also return a fragment it finds in the manager under this
        // position's tag, instead of the one just stored.
        mList.set(position, fragment);
        fragment = (BaseFragment) super.instantiateItem(container, position);
        // commitAllowingStateLoss lets the show go through even after the host has saved its
        // state, at the cost of the change being dropped if that state is later restored.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public int getCount() {

        return mList.size();
    }
}
