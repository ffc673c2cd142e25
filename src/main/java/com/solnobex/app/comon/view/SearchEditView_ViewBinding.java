/*
 * Wires SearchEditView's four fields and three click handlers to views found by id under a source
 * view, and releases them in unbind. The overlay, the Cancel button and the clear icon each get a
 * debouncing listener, which calls clickViewBg, clickCancel or editTextDeleteContent. Those view
 * references are also kept here so unbind can remove the listeners. unbind clears the target's
 * fields first, then the listeners, and a second call throws IllegalStateException.
 */
package com.solnobex.app.comon.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;

public class SearchEditView_ViewBinding implements Unbinder {
  private SearchEditView target;

  private View viewBgView;

  private View tvCancelView;

  private View ifvDeleteView;

  public SearchEditView_ViewBinding(SearchEditView target) {
    // The target itself is the source, so the views are found among its own children.
    this(target, target);
  }

  public SearchEditView_ViewBinding(final SearchEditView target, View source) {
    this.target = target;

    View view;
    target.customEditText = Utils.findRequiredViewAsType(source, R.id.et_ser, "field 'customEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'clickViewBg'");
    target.viewBg = view;
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViewBg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'clickCancel'");
    // castView checks the type of the view found, so a non-TextView under tv_cancel fails here
    // with a message naming the field.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ifv_delete, "field 'ifvDelete' and method 'editTextDeleteContent'");
    // The same check applies here: the view must be an IconFontView, or binding fails.
    target.ifvDelete = Utils.castView(view, R.id.ifv_delete, "field 'ifvDelete'", IconFontView.class);
    ifvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editTextDeleteContent();
      }
    });
  }

  @Override
  public void unbind() {
    SearchEditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customEditText = null;
    target.viewBg = null;
    target.tvCancel = null;
    target.ifvDelete = null;

    viewBgView.setOnClickListener(null);
    viewBgView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ifvDeleteView.setOnClickListener(null);
    ifvDeleteView = null;
  }
}
