/*
 * Wires TableShowDialog to its layout. It binds the grid container to its field and attaches a
 * debouncing click listener on the close icon that calls clickTabClose. unbind clears both, and it
 * can be called only once.
 */
package com.solnobex.app.comon.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;

public class TableShowDialog_ViewBinding implements Unbinder {
  private TableShowDialog target;

  private View view7f080139;

  @UiThread
  public TableShowDialog_ViewBinding(TableShowDialog target) {
    // Looks up the views in the dialog window's decor view, so the dialog's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableShowDialog_ViewBinding(final TableShowDialog target, View source) {
    this.target = target;

    View view;
    target.llTableValue = Utils.findRequiredViewAsType(source, R.id.ll_table_value, "field 'llTableValue'", LinearLayout.class);
    // The close icon is bound only to a method and has no field, so this view is stored solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_table_close, "method 'clickTabClose'");
    view7f080139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTabClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TableShowDialog target = this.target;
    // A repeated unbind throws here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTableValue = null;

    view7f080139.setOnClickListener(null);
    view7f080139 = null;
  }
}
