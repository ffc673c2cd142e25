/*
 * Binds CustomDialog's title, message, button row and three buttons from a view tree. It attaches
 * debounced click listeners that send btn_bottom to clickBottom, bt_cancel to clickCancel and
 * bt_sure to clickSure. The three clickable views are kept in fields so that unbind() can null the
 * dialog's view fields and then remove their listeners. unbind() works once; calling it again
 * throws IllegalStateException.
 */
package com.solnobex.app.comon.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;

/**
 * @Decribe 自定义弹窗
 */

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  private View view7f080069;
  private View view7f080067;
  private View view7f080068;

  public CustomDialog_ViewBinding(CustomDialog target) {
    // Uses the dialog window's decor view as the search root, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public CustomDialog_ViewBinding(final CustomDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogNote = Utils.findRequiredViewAsType(source, R.id.tv_dialog_note, "field 'tvDialogNote'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // with castView. That way the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'clickBottom'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    view7f080069 = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the first,
    // so a fast double tap calls clickBottom once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBottom();
      }
    });
    target.llDoubleBtn = Utils.findRequiredViewAsType(source, R.id.ll_double_btn, "field 'llDoubleBtn'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'clickCancel'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'clickSure'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure();
      }
    });
  }

  @Override
  public void unbind() {
    CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogNote = null;
    target.btnBottom = null;
    target.llDoubleBtn = null;
    target.tvContent = null;
    target.btCancel = null;
    target.btSure = null;

    // Clearing the listeners stops taps after unbinding from calling into a dialog whose fields
    // are null.
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
