/*
 * Connects a NewFriendActivity to its layout by storing the friend_crv and c_title views in its
 * fields. The one-argument constructor searches the activity window's decor view. unbind() clears
 * both fields and throws if it is called a second time.
 */
package com.solnobex.app.view.friend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.CustomerRecyclerView;

public class NewFriendActivity_ViewBinding implements Unbinder {
  private NewFriendActivity target;

  public NewFriendActivity_ViewBinding(NewFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFriendActivity_ViewBinding(NewFriendActivity target, View source) {
    this.target = target;

    target.friendCrv = Utils.findRequiredViewAsType(source, R.id.friend_crv, "field 'friendCrv'", CustomerRecyclerView.class);
    target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
  }

  @Override
  public void unbind() {
    NewFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendCrv = null;
    target.cTitle = null;
  }
}
