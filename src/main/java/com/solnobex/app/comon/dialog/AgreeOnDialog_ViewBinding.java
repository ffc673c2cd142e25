package com.solnobex.app.comon.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;

/**
 * Binds the text of AgreeOnDialog. unbind() clears it again.
 */
public class AgreeOnDialog_ViewBinding implements Unbinder {
  private AgreeOnDialog target;

  @UiThread
  public AgreeOnDialog_ViewBinding(AgreeOnDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeOnDialog_ViewBinding(AgreeOnDialog target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeOnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
