/*
 * Connects ChangeBgDialog's fields to views found by id, and sends clicks on its four tappable
 * views to clickSend through debouncing listeners that drop a repeat click arriving before the
 * first is handled. Binding throws at once when a required id is missing or has the wrong view
 * type. unbind clears the fields and listeners and may be called only once.
 */
package com.solnobex.app.comon.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;

public class ChangeBgDialog_ViewBinding implements Unbinder {
  private ChangeBgDialog target;

  private View tvDeleteView;
  private View tvSelectImgView;
  private View tvContent2View;
  private View tvCancelView;

  public ChangeBgDialog_ViewBinding(ChangeBgDialog target) {
    // The one-argument form searches the dialog window's decor view, so it must run after
    // setContentView, which onCreate calls before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBgDialog_ViewBinding(final ChangeBgDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'clickSend'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_img, "field 'tvSelectImg' and method 'clickSend'");
    target.tvSelectImg = Utils.castView(view, R.id.tv_select_img, "field 'tvSelectImg'", TextView.class);
    tvSelectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.tv_content2, "field 'tvContent2' and method 'clickSend'");
    target.tvContent2 = Utils.castView(view, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    tvContent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend(p0);
      }
    });
    // The cancel row has no field; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickSend'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeBgDialog target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelete = null;
    target.tvSelectImg = null;
    target.view2 = null;
    target.tvContent2 = null;

    // Clearing the listeners means the views no longer hold the dialog through their anonymous
    // listeners.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSelectImgView.setOnClickListener(null);
    tvSelectImgView = null;
    tvContent2View.setOnClickListener(null);
    tvContent2View = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
