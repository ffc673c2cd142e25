/*
 * Puts the views of MeAccountNewActivity's layout into the activity's fields and sends taps on
 * four views to the activity's clickView. The constructor does every lookup and sets every
 * listener in one pass. unbind undoes all of it, so the activity's fields point at live views only
 * between the two calls.
 */
package com.solnobex.app.view.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CustomerRecyclerView;

public class MeAccountNewActivity_ViewBinding implements Unbinder {
  private MeAccountNewActivity target;

  /**
   * Each of these four references is kept only so that unbind can remove the listener installed on
   * it.
   */
  private View ivCloseView;

  private View tvClickExchangeView;

  private View llExchangeView;

  private View llOrderView;

  @UiThread
  public MeAccountNewActivity_ViewBinding(MeAccountNewActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so the
    // activity must already have set content holding every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeAccountNewActivity_ViewBinding(final MeAccountNewActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the quoted field if the id is absent
    // or the view has the wrong type, so a layout that drops an id fails here at bind time.
    target.tvCheckoutAmount = Utils.findRequiredViewAsType(source, R.id.tv_checkout_amount, "field 'tvCheckoutAmount'", TextView.class);
    target.tvExchangeAmount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_amount, "field 'tvExchangeAmount'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    // vExchange and vOrder are bound as plain View with no cast, so any view type works for these
    // ids.
    target.vExchange = Utils.findRequiredView(source, R.id.v_exchange, "field 'vExchange'");
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.vOrder = Utils.findRequiredView(source, R.id.v_order, "field 'vOrder'");
    target.customerRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'customerRecyclerView'", CustomerRecyclerView.class);
    target.customerRecyclerViewExchange = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view_exchange, "field 'customerRecyclerViewExchange'", CustomerRecyclerView.class);
    View view;
    // All four clickable views call the same handler, so clickView has to tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickView'");
    ivCloseView = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a double tap runs clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_exchange, "method 'clickView'");
    tvClickExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange, "method 'clickView'");
    llExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'clickView'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeAccountNewActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails fast here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckoutAmount = null;
    target.tvExchangeAmount = null;
    target.tvExchange = null;
    target.vExchange = null;
    target.tvOrder = null;
    target.vOrder = null;
    target.customerRecyclerView = null;
    target.customerRecyclerViewExchange = null;

    // Removing each listener drops the anonymous class, which captures the activity, from the
    // view.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvClickExchangeView.setOnClickListener(null);
    tvClickExchangeView = null;
    llExchangeView.setOnClickListener(null);
    llExchangeView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
  }
}
