/*
 * Wires ShowProductionDialog to its layout. The constructor looks up the six required views in the
 * root view and assigns them to the dialog's fields. Only the forward button gets a click
 * listener, which calls clickSendFriend. unbind clears those fields and that listener, and a
 * second call throws.
 */
package com.solnobex.app.comon.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;

public class ShowProductionDialog_ViewBinding implements Unbinder {
  private ShowProductionDialog target;

  private View view7f0802fa;

  @UiThread
  public ShowProductionDialog_ViewBinding(ShowProductionDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowProductionDialog_ViewBinding(final ShowProductionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_send_friend, "field 'tvSendFriend' and method 'clickSendFriend'");
    target.tvSendFriend = Utils.castView(view, R.id.tv_send_friend, "field 'tvSendFriend'", TextView.class);
    // Kept only so that unbind can remove the listener; the other views need no such reference
    // because they have no listeners.
    view7f0802fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendFriend();
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class.
    target.tvForwardAmount = Utils.findRequiredViewAsType(source, R.id.tv_forward_amount, "field 'tvForwardAmount'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivShopJd = Utils.findRequiredViewAsType(source, R.id.iv_shop_jd, "field 'ivShopJd'", ImageView.class);
    target.tvIsJdSale = Utils.findRequiredViewAsType(source, R.id.tv_isJdSale, "field 'tvIsJdSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowProductionDialog target = this.target;
    // Guards against a second unbind, because after the first call the target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendFriend = null;
    target.tvForwardAmount = null;
    target.tvShopPrice = null;
    target.tvShopName = null;
    target.ivShopJd = null;
    target.tvIsJdSale = null;

    // Detaching the listener drops its reference to the dialog.
    view7f0802fa.setOnClickListener(null);
    view7f0802fa = null;
  }
}
