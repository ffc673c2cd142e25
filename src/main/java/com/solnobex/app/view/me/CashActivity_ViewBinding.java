/*
 * Binds CashActivity's llContent and cTitle fields to views found by id in the source view,
 * failing if either is missing or has the wrong type. unbind clears both fields and detaches the
 * target, and a second unbind throws because the target is already null.
 */
package com.solnobex.app.view.me;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;

public class CashActivity_ViewBinding<T extends CashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContent = null;
    target.cTitle = null;

    this.target = null;
  }
}
