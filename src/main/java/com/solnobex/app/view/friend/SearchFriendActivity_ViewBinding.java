/*
 * Connects a SearchFriendActivity to its layout by storing six views in its fields: the edit text,
 * the result container, the input row, the ID text, the title bar and the icon image. The
 * one-argument constructor searches the activity window's decor view. Each lookup is required, so
 * a missing ID or a view of the wrong type fails during binding. unbind() clears all six fields
 * and throws if it is called a second time.
 */
package com.solnobex.app.view.friend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  private SearchFriendActivity target;

  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchFriendActivity_ViewBinding(SearchFriendActivity target, View source) {
    this.target = target;

    target.cetEditFriend = Utils.findRequiredViewAsType(source, R.id.cet_edit_friend, "field 'cetEditFriend'", EditText.class);
    target.llShowFriend = Utils.findRequiredViewAsType(source, R.id.ll_show_friend, "field 'llShowFriend'", LinearLayout.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.tvFriendId = Utils.findRequiredViewAsType(source, R.id.tv_friend_id, "field 'tvFriendId'", TextView.class);
    target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
    target.ivYouXiangIcon = Utils.findRequiredViewAsType(source, R.id.iv_youxiang_icon, "field 'ivYouXiangIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind() stops at the check above.
    this.target = null;

    target.cetEditFriend = null;
    target.llShowFriend = null;
    target.rlInput = null;
    target.tvFriendId = null;
    target.cTitle = null;
    target.ivYouXiangIcon = null;
  }
}
