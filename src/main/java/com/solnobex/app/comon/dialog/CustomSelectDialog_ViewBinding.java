/*
 * Looks up CustomSelectDialog's title, container and two item views from a view tree. It attaches
 * a debounced listener on tv_cancel that calls clickCacel. The item views get their click handling
 * from setContent instead, so only the cancel view's listener is stored here and cleared in
 * unbind(). unbind() may be called once; a repeat throws IllegalStateException.
 */
package com.solnobex.app.comon.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;

public class CustomSelectDialog_ViewBinding implements Unbinder {
  private CustomSelectDialog target;

  private View view7f0802b2;

  public CustomSelectDialog_ViewBinding(CustomSelectDialog target) {
    // Searches the dialog window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomSelectDialog_ViewBinding(final CustomSelectDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogNote = Utils.findRequiredViewAsType(source, R.id.tv_dialog_note, "field 'tvDialogNote'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvItemFirst = Utils.findRequiredViewAsType(source, R.id.tv_item_first, "field 'tvItemFirst'", TextView.class);
    target.tvItemSecond = Utils.findRequiredViewAsType(source, R.id.tv_item_second, "field 'tvItemSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCacel'");
    view7f0802b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCacel();
      }
    });
  }

  @Override
  public void unbind() {
    CustomSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogNote = null;
    target.llContent = null;
    target.tvItemFirst = null;
    target.tvItemSecond = null;

    // Detaches the one listener this binder attached.
    view7f0802b2.setOnClickListener(null);
    view7f0802b2 = null;
  }
}
