/*
 * Connects each of MeiTuanActivity's six annotated fields to its view by id, and clears them
 * again. Lookup uses the window's decor view unless a source view is given. unbind can succeed
 * only once, because the target reference is cleared on the first call.
 */
package com.solnobex.app.view.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;

public class MeiTuanActivity_ViewBinding implements Unbinder {
  private MeiTuanActivity target;

  public MeiTuanActivity_ViewBinding(MeiTuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeiTuanActivity_ViewBinding(MeiTuanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name appears in that exception's message.
    target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
    target.llMeituanBg = Utils.findRequiredViewAsType(source, R.id.ll_meituan_bg, "field 'llMeituanBg'", ImageView.class);
    target.tvMeituanWaimai = Utils.findRequiredViewAsType(source, R.id.tv_meituan_waimai, "field 'tvMeituanWaimai'", TextView.class);
    target.llMeituanJiudian = Utils.findRequiredViewAsType(source, R.id.ll_meituan_jiudian, "field 'llMeituanJiudian'", ImageView.class);
    target.tvMeituanJiuDian = Utils.findRequiredViewAsType(source, R.id.tv_meituan_jiudian, "field 'tvMeituanJiuDian'", TextView.class);
    target.llMeituanContent = Utils.findRequiredViewAsType(source, R.id.ll_meituan_content, "field 'llMeituanContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeiTuanActivity target = this.target;
    // The target is nulled before its fields are cleared, so a second unbind call throws instead
    // of acting on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cTitle = null;
    target.llMeituanBg = null;
    target.tvMeituanWaimai = null;
    target.llMeituanJiudian = null;
    target.tvMeituanJiuDian = null;
    target.llMeituanContent = null;
  }
}
