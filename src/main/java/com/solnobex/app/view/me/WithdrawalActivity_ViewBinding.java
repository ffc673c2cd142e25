/*
 * Binds a WithdrawalActivity's view fields to views in its layout and sends clicks on five views
 * to the activity's clickView method; unbind undoes both. The one-argument constructor looks views
 * up in the window's decor view, and the two-argument one searches any source view the caller
 * passes. Views that get a click listener are also kept in this binding's own fields so unbind can
 * detach the listeners. unbind clears the target first, so it can run once; a second call throws.
 */
package com.solnobex.app.view.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Holds a view that was given a click listener so unbind can remove it; the four View fields
   * below serve the same purpose.
   */
  private View view7f080127;

  private View view7f080175;

  private View view7f080309;

  private View view7f0802b8;

  private View view7f080316;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted text names the member in that error.
    target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
    target.tvEditText = Utils.findRequiredViewAsType(source, R.id.tv_editText, "field 'tvEditText'", EditText.class);
    // One lookup serves both the field and the click handler, so the same view object is stored,
    // cast and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'clickView'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view7f080127 = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", EditText.class);
    target.tvAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name1, "field 'tvAlipayName'", EditText.class);
    target.edSmsCode = Utils.findRequiredViewAsType(source, R.id.ed_sms_code, "field 'edSmsCode'", EditText.class);
    target.llPayAccount = Utils.findRequiredViewAsType(source, R.id.ll_pay_account, "field 'llPayAccount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_option, "field 'llSelectOption' and method 'clickView'");
    target.llSelectOption = Utils.castView(view, R.id.ll_select_option, "field 'llSelectOption'", LinearLayout.class);
    view7f080175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.llPayNoteAccount = Utils.findRequiredViewAsType(source, R.id.ll_pay_note_account, "field 'llPayNoteAccount'", LinearLayout.class);
    target.llPayAccountNoteName = Utils.findRequiredViewAsType(source, R.id.ll_pay_account_note_name, "field 'llPayAccountNoteName'", LinearLayout.class);
    target.llPayAccountName = Utils.findRequiredViewAsType(source, R.id.ll_pay_account_name1, "field 'llPayAccountName'", RelativeLayout.class);
    target.llUnbound = Utils.findRequiredViewAsType(source, R.id.ll_unbound, "field 'llUnbound'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'clickView'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    view7f080309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ivDui = Utils.findRequiredViewAsType(source, R.id.iv_dui, "field 'ivDui'", ImageView.class);
    // This view is only looked up to attach the click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_checkout_submit, "method 'clickView'");
    view7f0802b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbound, "method 'clickView'");
    view7f080316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // this.target is null only after a previous unbind, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cTitle = null;
    target.tvEditText = null;
    target.ivEye = null;
    target.tvAlipay = null;
    target.tvAlipayName = null;
    target.edSmsCode = null;
    target.llPayAccount = null;
    target.llSelectOption = null;
    target.llPayNoteAccount = null;
    target.llPayAccountNoteName = null;
    target.llPayAccountName = null;
    target.llUnbound = null;
    target.tvSmsCode = null;
    target.ivDui = null;

    // Removing the listeners matters because each anonymous listener keeps a reference to the
    // activity through the captured target.
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
    view7f080175.setOnClickListener(null);
    view7f080175 = null;
    view7f080309.setOnClickListener(null);
    view7f080309 = null;
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
    view7f080316.setOnClickListener(null);
    view7f080316 = null;
  }
}
