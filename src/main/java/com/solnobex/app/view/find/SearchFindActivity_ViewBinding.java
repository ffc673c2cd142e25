/*
 * Connects SearchFindActivity to its layout. The constructor looks up each annotated view by id,
 * assigns it to the activity's field, and attaches click listeners that call clickSend and
 * clickEmpty. unbind reverses this by clearing the fields and detaching the listeners. It may run
 * only once, because a second call finds target null and throws IllegalStateException.
 */
package com.solnobex.app.view.find;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.comon.view.SearchBackGroundView;

public class SearchFindActivity_ViewBinding implements Unbinder {
  private SearchFindActivity target;

  /**
   * Kept so that unbind can detach the listener from the send button.
   */
  private View view2131231481;

  /**
   * Kept so that unbind can detach the listener from the empty view.
   */
  private View view2131230928;

  public SearchFindActivity_ViewBinding(SearchFindActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFindActivity_ViewBinding(final SearchFindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted string names the field in that error.
    target.customerRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'customerRecyclerView'", CustomerRecyclerView.class);
    target.searchBackGroundView = Utils.findRequiredViewAsType(source, R.id.head_search_view, "field 'searchBackGroundView'", SearchBackGroundView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.activityWebView = Utils.findRequiredViewAsType(source, R.id.activity_web_view, "field 'activityWebView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'clickSend'");
    view2131231481 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_view, "method 'clickEmpty'");
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEmpty();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which marks the binding as released for the check
    // above.
    this.target = null;

    target.customerRecyclerView = null;
    target.searchBackGroundView = null;
    target.etContent = null;
    target.rlInput = null;
    target.activityWebView = null;

    view2131231481.setOnClickListener(null);
    view2131231481 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
  }
}
