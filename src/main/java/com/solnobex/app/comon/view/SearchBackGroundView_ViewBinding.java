/*
 * Looks up SearchBackGroundView's three child views by id under a source view and assigns them to
 * its fields, failing if any is missing or of the wrong type. unbind clears those fields and
 * throws IllegalStateException if called a second time.
 */
package com.solnobex.app.comon.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;

public class SearchBackGroundView_ViewBinding implements Unbinder {
  private SearchBackGroundView target;

  public SearchBackGroundView_ViewBinding(SearchBackGroundView target) {
    // The target doubles as the source view.
    this(target, target);
  }

  public SearchBackGroundView_ViewBinding(SearchBackGroundView target, View source) {
    this.target = target;

    target.searchEditView = Utils.findRequiredViewAsType(source, R.id.search_edit_view, "field 'searchEditView'", SearchEditView.class);
    target.historySearchView = Utils.findRequiredViewAsType(source, R.id.history_search_view, "field 'historySearchView'", HistorySearchView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  public void unbind() {
    SearchBackGroundView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditView = null;
    target.historySearchView = null;
    target.lineView = null;
  }
}
