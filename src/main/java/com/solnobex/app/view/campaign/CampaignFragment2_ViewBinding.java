/*
 * Binds CampaignFragment2's list and header fields to views found by id in the given root view,
 * and unbind clears them again.
 */
package com.solnobex.app.view.campaign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.CustomerRecyclerView;

public class CampaignFragment2_ViewBinding implements Unbinder {
  private CampaignFragment2 target;

  public CampaignFragment2_ViewBinding(CampaignFragment2 target, View source) {
    this.target = target;

    target.customerRecyclerView = Utils.findRequiredViewAsType(source, R.id.customer_recycler, "field 'customerRecyclerView'", CustomerRecyclerView.class);
    target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
  }

  @Override
  public void unbind() {
    CampaignFragment2 target = this.target;
    // The target is dropped before the fields are nulled, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerRecyclerView = null;
    target.cTitle = null;
  }
}
