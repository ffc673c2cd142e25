/*
 * Wires LoginActivity's fields and click handlers to the views of its layout, and undoes that
 * wiring on unbind. The constructor looks up each view by id and assigns it to the activity's
 * field. It routes clicks on the code, login and close views through DebouncingOnClickListener to
 * clickLogin, and keeps those three views so unbind can detach their listeners.
 */
package com.solnobex.app.view.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses that state to reject a second call.
   */
  private LoginActivity target;

  private View tvMsgCodeView;
  private View tvLoginView;
  private View ivCloseView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from the layout, so a layout that lacks
    // any of these views fails at bind time.
    target.ivDui = Utils.findRequiredViewAsType(source, R.id.iv_dui, "field 'ivDui'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_msg_code, "field 'tvMsgCode' and method 'clickLogin'");
    target.tvMsgCode = Utils.castView(view, R.id.tv_get_msg_code, "field 'tvMsgCode'", TextView.class);
    tvMsgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickLogin(clicked);
      }
    });
    target.cetEditPhone = Utils.findRequiredViewAsType(source, R.id.cet_edit_phone, "field 'cetEditPhone'", EditText.class);
    target.cetEditPw = Utils.findRequiredViewAsType(source, R.id.cet_edit_pw, "field 'cetEditPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_login, "field 'tvLogin' and method 'clickLogin'");
    target.tvLogin = Utils.castView(view, R.id.tv_get_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickLogin(clicked);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agrent, "field 'tvAgreement'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    // The close view has no field; only its listener is attached, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickLogin'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickLogin(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's null checks on tvMsgCode skip the countdown
    // updates.
    target.ivDui = null;
    target.tvMsgCode = null;
    target.cetEditPhone = null;
    target.cetEditPw = null;
    target.tvLogin = null;
    target.tvAgreement = null;
    target.rlSelect = null;

    tvMsgCodeView.setOnClickListener(null);
    tvMsgCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
