/*
 * Binds CashRecordActivity's cTitle and civMessage fields to required views found by id in the
 * source view, throwing if either is absent or of another type. unbind sets both fields and the
 * stored target to null, and calling it a second time throws IllegalStateException because the
 * target is already gone.
 */
package com.solnobex.app.view.me;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.CustomerRecyclerView;

public class CashRecordActivity_ViewBinding<T extends CashRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CashRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
    target.civMessage = Utils.findRequiredViewAsType(source, R.id.civ_message, "field 'civMessage'", CustomerRecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cTitle = null;
    target.civMessage = null;

    this.target = null;
  }
}
