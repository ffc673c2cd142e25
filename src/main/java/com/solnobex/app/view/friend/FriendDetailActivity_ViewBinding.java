/*
 * Binds FriendDetailActivity's four display fields to views in its layout. It routes clicks on the
 * close, cancel-follow and send-message views to the single method clickView. The constructor
 * finds each view by id and throws if one is missing or has the wrong type. The three clickable
 * views are kept in fields so that unbind can clear their listeners. unbind also nulls the
 * target's fields, and it may be called only once.
 */
package com.solnobex.app.view.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CircleImageView;

public class FriendDetailActivity_ViewBinding implements Unbinder {
  private FriendDetailActivity target;

  private View closeView;

  private View cancelFollowView;

  private View sendMessageView;

  public FriendDetailActivity_ViewBinding(FriendDetailActivity target) {
    // Lookups start at the window's decor view, which requires setContentView to have run.
    // onCreate does this before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public FriendDetailActivity_ViewBinding(final FriendDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    // For this view only the method is bound, so the target gets no field for it. The kept
    // reference exists only so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is forwarded, so clickView can tell the three views apart by
        // getId().
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_follow, "method 'clickView'");
    cancelFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_message, "method 'clickView'");
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendDetailActivity target = this.target;
    // target is cleared first, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUserName = null;
    target.ivSex = null;
    target.tvUserId = null;

    // Each listener captured the activity as a final variable, so removing the listeners drops
    // those references.
    closeView.setOnClickListener(null);
    closeView = null;
    cancelFollowView.setOnClickListener(null);
    cancelFollowView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
  }
}
