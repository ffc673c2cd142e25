/*
 * Binds a SendFriendMessageActivity to its layout. The constructor finds four required views under
 * the source view and stores them in the activity's fields. It also gives the send view a
 * debounced click listener that calls tvClickSend. unbind undoes this by nulling those fields and
 * detaching the listener, and it clears target so that a second unbind throws.
 */
package com.solnobex.app.view.friend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.CircleImageView;

public class SendFriendMessageActivity_ViewBinding implements Unbinder {
    private SendFriendMessageActivity target;

    private View view7f0802f9;

    public SendFriendMessageActivity_ViewBinding(SendFriendMessageActivity target) {
        // The window's decor view is the search root, so this constructor must run after the
        // activity's content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SendFriendMessageActivity_ViewBinding(final SendFriendMessageActivity target, View source) {
        this.target = target;

        View view;
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'tvClickSend'");
        // The send view is kept only so unbind can take its listener off again.
        view7f0802f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvClickSend();
            }
        });
    }

    @Override
    public void unbind() {
        SendFriendMessageActivity target = this.target;
        // target doubles as the "still bound" flag, so unbinding twice is rejected rather than
        // silently repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.tvId = null;
        target.cTitle = null;

        view7f0802f9.setOnClickListener(null);
        view7f0802f9 = null;
    }
}
