/*
 * Binds the fragment's recycler view and title bar by id from its root view, and each lookup fails
 * if the view is missing. No listeners are attached. unbind clears both fields and drops the
 * target, and a second unbind throws.
 */
package com.solnobex.app.view.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.CustomerRecyclerView;

public class CampaignFragment_ViewBinding<T extends CampaignFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CampaignFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.customerRecyclerView = Utils.findRequiredViewAsType(source, R.id.customer_recycler, "field 'customerRecyclerView'", CustomerRecyclerView.class);
    target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customerRecyclerView = null;
    target.cTitle = null;

    this.target = null;
  }
}
