/*
 * The constructor finds each required view by id in the source view, casts it to its declared type
 * and stores it in the activity's matching field. The submit view is also kept locally so its
 * listener can be removed later. unbind reverses all of this: it clears the fields, detaches the
 * click listener and drops the target, so a second call throws.
 */
package com.solnobex.app.view.add;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;

/**
 * Connects AddFindActivity's views to its fields and routes taps on tv_submit to clickTvSubmit.
 */
public class AddFindActivity_ViewBinding<T extends AddFindActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener it sets.
   */
  private View tvSubmitView;

  @UiThread
  public AddFindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.cetEditContent = Utils.findRequiredViewAsType(source, R.id.cet_edit_content, "field 'cetEditContent'", EditText.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click binding. The description names both so a
    // missing-view error explains what needed it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'clickTvSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener ignores taps that arrive before the previous click has
    // been handled, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTvSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cetEditContent = null;
    target.llEdit = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
