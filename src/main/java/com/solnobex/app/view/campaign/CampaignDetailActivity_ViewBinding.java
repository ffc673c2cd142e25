/*
 * Connects CampaignDetailActivity's annotated fields and click handler to its view tree. The
 * constructor looks up each required view by id and stores it in the matching field. For the five
 * clickable views it also attaches a debouncing listener that forwards to viewEmptyClick, keeping
 * each such view in a field of its own. unbind undoes this once, clearing the activity's fields
 * and removing those listeners.
 */
package com.solnobex.app.view.campaign;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;

public class CampaignDetailActivity_ViewBinding implements Unbinder {
  private CampaignDetailActivity target;

  /**
   * Each of these fields keeps one clickable view, here the iv_share view, so unbind can detach
   * its listener.
   */
  private View view7f080134;

  private View view7f080152;

  private View view7f080178;

  private View view7f080204;

  private View view7f080122;

  public CampaignDetailActivity_ViewBinding(CampaignDetailActivity target) {
    // Uses the window's decor view as the lookup root, so it only works after setContentView,
    // which is why onCreate binds after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  public CampaignDetailActivity_ViewBinding(final CampaignDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so
    // removing or retyping any of these views in the layout fails at bind time instead of later.
    target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content, "field 'llBottomContent'", LinearLayout.class);
    target.viewLoad = Utils.findRequiredViewAsType(source, R.id.view_load, "field 'viewLoad'", WebView.class);
    target.rlWebView = Utils.findRequiredViewAsType(source, R.id.rl_web_view, "field 'rlWebView'", RelativeLayout.class);
    target.llBottomItem = Utils.findRequiredViewAsType(source, R.id.ll_bottom_item, "field 'llBottomItem'", LinearLayout.class);
    target.llOfficialFalse = Utils.findRequiredViewAsType(source, R.id.ll_official_false, "field 'llOfficialFalse'", LinearLayout.class);
    target.ivThumImg = Utils.findRequiredViewAsType(source, R.id.iv_thum_img, "field 'ivThumImg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvPriceNote = Utils.findRequiredViewAsType(source, R.id.tv_price_note, "field 'tvPriceNote'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
    // iv_share is both a field and a click target, so it is looked up once, cast into the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'viewEmptyClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f080134 = view;
    // The debouncing listener drops a click that comes before the previous click's reset has run,
    // so a quick double tap calls viewEmptyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewEmptyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'viewEmptyClick'");
    view7f080178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewEmptyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course, "method 'viewEmptyClick'");
    view7f080204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewEmptyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'viewEmptyClick'");
    view7f080122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewEmptyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'viewEmptyClick'");
    view7f080152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewEmptyClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampaignDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottomContent = null;
    target.viewLoad = null;
    target.rlWebView = null;
    target.llBottomItem = null;
    target.llOfficialFalse = null;
    target.ivThumImg = null;
    target.tvShopName = null;
    target.tvPriceNote = null;
    target.tvPrice = null;
    target.tvCommission = null;
    target.tvJd = null;
    target.ivShare = null;

    // Listeners are removed before the view references are dropped, so the clickable views no
    // longer point back to the activity.
    view7f080134.setOnClickListener(null);
    view7f080134 = null;
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
    view7f080204.setOnClickListener(null);
    view7f080204 = null;
    view7f080122.setOnClickListener(null);
    view7f080122 = null;
    view7f080152.setOnClickListener(null);
    view7f080152 = null;
  }
}
