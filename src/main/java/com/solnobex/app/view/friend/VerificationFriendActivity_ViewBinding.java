/*
 * Binds a VerificationFriendActivity to its layout. The constructor finds six required views under
 * the source view and stores them in the activity's fields. It gives the accept and reject views
 * debounced listeners that both call clickVerification with the tapped view. unbind nulls the
 * fields, detaches both listeners and clears target, so a second unbind throws.
 */
package com.solnobex.app.view.friend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;

public class VerificationFriendActivity_ViewBinding implements Unbinder {
    private VerificationFriendActivity target;

    private View view7f08031c;

    private View view7f08031b;

    public VerificationFriendActivity_ViewBinding(VerificationFriendActivity target) {
        // The decor view is the search root, so construction must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public VerificationFriendActivity_ViewBinding(final VerificationFriendActivity target, View source) {
        this.target = target;

        View view;
        target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
        // A single lookup serves both the field and the click binding; castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_verification_pass, "field 'tvVerificationPass' and method 'clickVerification'");
        target.tvVerificationPass = Utils.castView(view, R.id.tv_verification_pass, "field 'tvVerificationPass'", TextView.class);
        // Held only so unbind can remove this listener later.
        view7f08031c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so clickVerification can tell accept from reject by
                // its id.
                target.clickVerification(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_verification_no_pass, "field 'tvVerificationNoPass' and method 'clickVerification'");
        target.tvVerificationNoPass = Utils.castView(view, R.id.tv_verification_no_pass, "field 'tvVerificationNoPass'", TextView.class);
        view7f08031b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVerification(p0);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        VerificationFriendActivity target = this.target;
        // A null target means unbind already ran, so a repeat call fails instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cTitle = null;
        target.tvVerificationPass = null;
        target.tvVerificationNoPass = null;
        target.llContent = null;
        target.tvUserName = null;
        target.tvMessage = null;

        view7f08031c.setOnClickListener(null);
        view7f08031c = null;
        view7f08031b.setOnClickListener(null);
        view7f08031b = null;
    }
}
