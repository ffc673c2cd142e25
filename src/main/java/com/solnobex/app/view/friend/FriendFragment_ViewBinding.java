/*
 * Connects a FriendFragment to its layout by looking up the customer_recycler, ev_empty and
 * c_title views in the given source view and storing them in the fragment's fields. unbind()
 * reverses this by clearing those fields, and it can run only once per binding.
 */
package com.solnobex.app.view.friend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.comon.view.EmptyDataView;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    target.customerRecyclerView = Utils.findRequiredViewAsType(source, R.id.customer_recycler, "field 'customerRecyclerView'", CustomerRecyclerView.class);
    target.evEmpty = Utils.findRequiredViewAsType(source, R.id.ev_empty, "field 'evEmpty'", EmptyDataView.class);
    target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
  }

  @Override
  public void unbind() {
    FriendFragment target = this.target;
    // Clearing this.target first makes a second unbind() fail here instead of nulling the
    // fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerRecyclerView = null;
    target.evEmpty = null;
    target.cTitle = null;
  }
}
