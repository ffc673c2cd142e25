/*
 * Looks up each of SendProductActivity's views by id under a root view, checks its type and writes
 * it into the activity's field. Three views also get a debounced click listener that passes the
 * tapped view to target.clickBtn. Those three are kept in fields of their own so that unbind() can
 * detach their listeners after it nulls the activity's fields. The binding is single-use: unbind()
 * clears the target, and a second call throws.
 */
package com.solnobex.app.view.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.autoviewpager.AutoScrollViewPager;

/**
 * Binds SendProductActivity's views and routes taps on tv_checkout_submit, ll_forward and
 * iv_close_icon to clickBtn; unbind() reverses both.
 */
public class SendProductActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); its null state is what marks the binding as
   * already cleared.
   */
  private SendProductActivity target;

  /**
   * Held only so that unbind() can remove the click listeners. No other code in this class reads
   * them.
   */
  private View tvCheckoutSubmitView;
  private View llForwardView;
  private View ivCloseIconView;

  @UiThread
  public SendProductActivity_ViewBinding(SendProductActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendProductActivity_ViewBinding(final SendProductActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener: it holds the found view while it is cast into
    // its field and given its listener.
    View view;
    target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", RelativeLayout.class);
    target.cetEditContent = Utils.findRequiredViewAsType(source, R.id.cet_edit_content, "field 'cetEditContent'", EditText.class);
    // findRequiredView throws, with this description in the message, when the id is not found.
    // castView then checks the class separately against the field's description.
    view = Utils.findRequiredView(source, R.id.iv_close_icon, "field 'ivCloseIcon' and method 'clickBtn'");
    target.ivCloseIcon = Utils.castView(view, R.id.iv_close_icon, "field 'ivCloseIcon'", ImageView.class);
    ivCloseIconView = view;
    // DebouncingOnClickListener drops a tap that arrives before the re-enable from the previous
    // tap has been posted. That flag is shared by all such listeners, so a second quick tap on any
    // bound view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    target.vpAuto = Utils.findRequiredViewAsType(source, R.id.vp_auto, "field 'vpAuto'", AutoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_checkout_submit, "field 'tvCheckoutSubmit' and method 'clickBtn'");
    target.tvCheckoutSubmit = Utils.castView(view, R.id.tv_checkout_submit, "field 'tvCheckoutSubmit'", TextView.class);
    tvCheckoutSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    target.llProduction = Utils.findRequiredViewAsType(source, R.id.ll_production, "field 'llProduction'", LinearLayout.class);
    target.llTrend = Utils.findRequiredViewAsType(source, R.id.ll_trend, "field 'llTrend'", LinearLayout.class);
    target.llVpPoints = Utils.findRequiredViewAsType(source, R.id.ll_vp_points, "field 'llVpPoints'", LinearLayout.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvP30dMeanPrice = Utils.findRequiredViewAsType(source, R.id.tv_p30d_mean_price, "field 'tvP30dMeanPrice'", TextView.class);
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tvMaxPrice'", TextView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
    // ll_forward is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_forward, "method 'clickBtn'");
    llForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target before the fields means a repeated unbind() fails at the null check
    // instead of running again.
    SendProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cTitle = null;
    target.llEdit = null;
    target.cetEditContent = null;
    target.ivCloseIcon = null;
    target.vpAuto = null;
    target.tvCheckoutSubmit = null;
    target.llProduction = null;
    target.llTrend = null;
    target.llVpPoints = null;
    target.llBanner = null;
    target.ivShop = null;
    target.tvP30dMeanPrice = null;
    target.tvMaxPrice = null;
    target.tvMinPrice = null;

    // Each anonymous listener captures the final target. Removing the listeners stops the views
    // from keeping the activity reachable, and the view fields are then dropped.
    tvCheckoutSubmitView.setOnClickListener(null);
    tvCheckoutSubmitView = null;
    llForwardView.setOnClickListener(null);
    llForwardView = null;
    ivCloseIconView.setOnClickListener(null);
    ivCloseIconView = null;
  }
}
