/*
 * Looks up the pager by id under a root view and writes it into the activity's field. The
 * one-argument constructor uses the window's decor view as that root. The binding can be unbound
 * only once.
 */
package com.solnobex.app.guide;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;

/**
 * Binds the guide pager of GuidePageActivity. unbind() clears it.
 */
public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    // Throws if the layout has no in_viewpager or it is not a ViewPager, so the content view must
    // be set before binding.
    target.inViewpager = Utils.findRequiredViewAsType(source, R.id.in_viewpager, "field 'inViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inViewpager = null;
  }
}
