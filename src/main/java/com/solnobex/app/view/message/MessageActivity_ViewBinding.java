/*
 * Fills MessageActivity's title and list fields from its layout and clears them in unbind. The
 * one-argument constructor searches the window's decor view. Each lookup throws if the id is
 * missing or the view has another type.
 */
package com.solnobex.app.view.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.CustomerRecyclerView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
    target.civMessage = Utils.findRequiredViewAsType(source, R.id.civ_message, "field 'civMessage'", CustomerRecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.cTitle = null;
    target.civMessage = null;
  }
}
