/*
 * Binds the activity's view fields to views found by id under a root view and routes clicks on the
 * add area to the activity's clickAddImg; unbind reverses both. Construction must follow
 * setContentView, because each required lookup throws if its id is absent. unbind may run only
 * once.
 */
package com.solnobex.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solnobex.app.comon.InitViewPager;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  private View rlAdd;

  /**
   * Uses the window's decor view as the root, so every id in the activity's layout can be found.
   */
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", TabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", InitViewPager.class);
    target.appBarView = Utils.findRequiredView(source, R.id.app_bar, "field 'appBarView'");
    target.tvUnRead = Utils.findRequiredViewAsType(source, R.id.tv_un_read, "field 'tvUnRead'", TextView.class);
    target.tvMeRead = Utils.findRequiredViewAsType(source, R.id.tv_me_read, "field 'tvMeRead'", TextView.class);
    target.ivBao = Utils.findRequiredViewAsType(source, R.id.iv_bao, "field 'ivBao'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.rl_add, "method 'clickAddImg'");
    // Kept only so that unbind can detach the listener later.
    rlAdd = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddImg();
      }
    });
  }

  @Override
  public void unbind() {
    HomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the null check above and throws.
    this.target = null;

    target.tablayout = null;
    target.vpMain = null;
    target.appBarView = null;
    target.tvUnRead = null;
    target.tvMeRead = null;
    target.ivBao = null;

    rlAdd.setOnClickListener(null);
    rlAdd = null;
  }
}
