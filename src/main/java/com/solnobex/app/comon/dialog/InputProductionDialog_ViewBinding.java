/*
 * Binds InputProductionDialog's edit field and query button from a view tree. It attaches a
 * debounced listener so that a tap on tv_click_chekcout_jd calls clickCheckoutJd. The button view
 * is kept so unbind() can clear its listener after the dialog's fields are nulled. unbind() may
 * run once and throws IllegalStateException on a repeat.
 */
package com.solnobex.app.comon.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;

public class InputProductionDialog_ViewBinding implements Unbinder {
  private InputProductionDialog target;

  private View view7f0802ba;

  public InputProductionDialog_ViewBinding(InputProductionDialog target) {
    // Searches the dialog window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InputProductionDialog_ViewBinding(final InputProductionDialog target, View source) {
    this.target = target;

    View view;
    target.cetEditContent = Utils.findRequiredViewAsType(source, R.id.cet_edit_content, "field 'cetEditContent'", EditText.class);
    // The button is found once and then cast, so the field and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.tv_click_chekcout_jd, "field 'tvClickChekcoutJd' and method 'clickCheckoutJd'");
    target.tvClickChekcoutJd = Utils.castView(view, R.id.tv_click_chekcout_jd, "field 'tvClickChekcoutJd'", TextView.class);
    view7f0802ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckoutJd();
      }
    });
  }

  @Override
  public void unbind() {
    InputProductionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetEditContent = null;
    target.tvClickChekcoutJd = null;

    // Detaching the listener stops a later tap from calling clickCheckoutJd after the fields are
    // nulled.
    view7f0802ba.setOnClickListener(null);
    view7f0802ba = null;
  }
}
