/*
 * Looks up one ViewPager by id under a root view and writes it into the activity's mViewPager
 * field. The window's decor view is the default root. unbind() nulls the field and makes the
 * binding unusable.
 */
package com.solnobex.app.view.me.phtoto.deatil;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;

/**
 * Binds the photo pager of PhotoDetailActivity. unbind() clears it.
 */
public class PhotoDetailActivity_ViewBinding implements Unbinder {
  private PhotoDetailActivity target;

  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target, View source) {
    this.target = target;

    // Throws if view_pager is missing from the layout or is not a ViewPager, so the content view
    // must be set before binding.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // The first call nulls the target, so any later unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
