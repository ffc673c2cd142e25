/*
 * Wires SelectSendDialog to its layout. The constructor finds both required buttons in the given
 * root view, stores them in the dialog's fields and attaches click listeners that call the
 * dialog's two click methods. unbind reverses all of this and can run once only.
 */
package com.solnobex.app.comon.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;

public class SelectSendDialog_ViewBinding implements Unbinder {
  private SelectSendDialog target;

  private View view7f0802fc;

  private View view7f0802fa;

  @UiThread
  public SelectSendDialog_ViewBinding(SelectSendDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSendDialog_ViewBinding(final SelectSendDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The message names the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_send_production, "field 'tvSendProduction' and method 'setClickSendProduction'");
    target.tvSendProduction = Utils.castView(view, R.id.tv_send_production, "field 'tvSendProduction'", TextView.class);
    // The view is kept only so that unbind can later remove its listener.
    view7f0802fc = view;
    // DebouncingOnClickListener drops repeated clicks that come before the current click has been
    // handled, so a fast double tap does not fire the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickSendProduction();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_friend, "field 'tvSendFriend' and method 'clickSendFriend'");
    target.tvSendFriend = Utils.castView(view, R.id.tv_send_friend, "field 'tvSendFriend'", TextView.class);
    view7f0802fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendFriend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSendDialog target = this.target;
    // A second call to unbind fails here instead of dereferencing the fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendProduction = null;
    target.tvSendFriend = null;

    // Removing the listeners drops their references to the dialog, so the views no longer keep it
    // reachable.
    view7f0802fc.setOnClickListener(null);
    view7f0802fc = null;
    view7f0802fa.setOnClickListener(null);
    view7f0802fa = null;
  }
}
