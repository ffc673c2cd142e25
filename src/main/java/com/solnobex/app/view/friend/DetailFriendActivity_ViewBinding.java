/*
 * Connects DetailFriendActivity's annotated fields and its click method to views in the layout,
 * and later disconnects them. The constructor finds each view by id and fails if one is missing or
 * has the wrong type. It also wires the submit view's clicks to clickTvSubmit through a debouncing
 * listener. unbind clears the fields and the listener, and it may run only once.
 */
package com.solnobex.app.view.friend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CircleImageView;

public class DetailFriendActivity_ViewBinding implements Unbinder {
  private DetailFriendActivity target;

  /**
   * The submit view is kept here so that unbind can remove its click listener later.
   */
  private View tvSubmitView;

  public DetailFriendActivity_ViewBinding(DetailFriendActivity target) {
    // Lookups start at the window's decor view, so the activity's content view must already be
    // set. onCreate does this before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public DetailFriendActivity_ViewBinding(final DetailFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'clickTvSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls clickTvSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTvSubmit();
      }
    });
    target.tvSingn = Utils.findRequiredViewAsType(source, R.id.tv_singn, "field 'tvSingn'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cirImg = Utils.findRequiredViewAsType(source, R.id.cir_img, "field 'cirImg'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    DetailFriendActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of acting
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.tvSingn = null;
    target.tvId = null;
    target.tvTitle = null;
    target.cirImg = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured as a final variable.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
