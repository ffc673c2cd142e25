/*
 * Hosts the send_campaign layout as a fragment. onCreateView inflates and binds only once and then
 * returns the cached parentView on every later call, so re-creating the view keeps the same
 * hierarchy and state. The host activity must be a BaseActivity, or the cast throws.
 */
package com.solnobex.app.view.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.adapter.BaseFragment;

/**
 * 添加
 * Fragment
 */
public class AddFragment extends BaseFragment {

    private View parentView;
    private BaseActivity baseActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier call is returned as is, without re-inflating or re-binding.
        if (parentView == null) {
            parentView = inflater.inflate(R.layout.send_campaign, container, false);
            ButterKnife.bind(this,parentView);
            baseActivity = (BaseActivity) getActivity();

        }
        return parentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void fashionVideoRecommend() {

    }

    public void saveData() {

    }
}
