/*
 * Wires CommentDialog's views for ButterKnife. The constructor looks up etContent and rlInput in
 * the given view tree and attaches a debounced click listener on tv_send that calls clickSend. It
 * keeps that view so unbind() can detach the listener. unbind() may run once; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.solnobex.app.comon.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;

/**
 * @Decribe 评论内容
 */

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  private View view7f0802f9;

  public CommentDialog_ViewBinding(CommentDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set when this
    // form is used.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    // findRequiredView fails if the id is missing from the tree, and the description string names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'clickSend'");
    view7f0802f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
  }

  @Override
  public void unbind() {
    CommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rlInput = null;

    // Removing the listener stops a later tap from calling clickSend on a dialog whose fields are
    // now null.
    view7f0802f9.setOnClickListener(null);
    view7f0802f9 = null;
  }
}
