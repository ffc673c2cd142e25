/*
 * Binds InputDialog's send button and text field from a view tree and attaches debounced
 * listeners: tv_send calls clickTvSend and v_empty calls clickEmpty. Both clickable views are kept
 * so that unbind() can null the dialog's fields and then clear their listeners. A second unbind()
 * throws IllegalStateException.
 */
package com.solnobex.app.comon.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  private View view7f0802f9;

  private View view7f080326;

  public InputDialog_ViewBinding(InputDialog target) {
    // Uses the dialog window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    View view;
    // tv_send is found once and then cast, so the bound field and the click target are the same
    // view.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'clickTvSend'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f0802f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTvSend();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.v_empty, "method 'clickEmpty'");
    view7f080326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEmpty();
      }
    });
  }

  @Override
  public void unbind() {
    InputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSend = null;
    target.etContent = null;

    // Removing both listeners stops taps after unbinding from reaching a dialog whose fields are
    // null.
    view7f0802f9.setOnClickListener(null);
    view7f0802f9 = null;
    view7f080326.setOnClickListener(null);
    view7f080326 = null;
  }
}
