/*
 * Serves as a Fragment base that stores a tab name and an activity passed through setters. It
 * drops one entry from the saved state and asks for garbage collection before it is destroyed. Its
 * last three methods are defaults that subclasses may override.
 */
package com.solnobex.app.comon.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public String tabName;
    public Activity activity;
    public Fragment fragment;

    public BaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // The entry is removed after the superclass has written the state, so the bundle that is
        // kept no longer holds it.
        if (outState != null)
            outState.remove("android:support:fragments");
    }

    public void setTabName(String name) {
        this.tabName = name;
    }

    public void setBaseActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    public boolean keyboardVisible() {
        return false;
    }

    public String getName() {
        return null;
    }
    public void resetFocus() {
    }
}
