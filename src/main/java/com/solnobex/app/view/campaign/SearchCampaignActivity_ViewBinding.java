/*
 * Binds SearchCampaignActivity's list and search header fields to views found by id, and clears
 * them on unbind.
 */
package com.solnobex.app.view.campaign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.comon.view.SearchBackGroundView;

public class SearchCampaignActivity_ViewBinding implements Unbinder {
  private SearchCampaignActivity target;

  public SearchCampaignActivity_ViewBinding(SearchCampaignActivity target) {
    // Uses the window's decor view as the search root, so it only finds views after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCampaignActivity_ViewBinding(SearchCampaignActivity target, View source) {
    this.target = target;

    target.customerRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'customerRecyclerView'", CustomerRecyclerView.class);
    target.searchBackGroundView = Utils.findRequiredViewAsType(source, R.id.head_search_view, "field 'searchBackGroundView'", SearchBackGroundView.class);
  }

  @Override
  public void unbind() {
    SearchCampaignActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerRecyclerView = null;
    target.searchBackGroundView = null;
  }
}
