/*
 * Binds PerfectInformationActivity's layout views to its fields and wires their clicks, as a
 * ButterKnife Unbinder. The constructor looks up each id under the root view and casts it into the
 * matching activity field where one exists. It keeps every clickable view in a view7f… field and
 * attaches a debouncing listener to each. tv_information, ll_girl, ll_main, iv_close and
 * iv_edit_clear route to clickView; cir_head and rl_user route to clickUser. unbind may run once:
 * it nulls the activity's fields, removes each listener and drops the stored views.
 */
package com.solnobex.app.view.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CircleImageView;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. Null marks bindings that are already cleared.
     */
    private PerfectInformationActivity target;

    /**
     * Each clickable view is held here so unbind can remove its listener. ll_girl, ll_main,
     * iv_close and iv_edit_clear have no field in the activity, so this is the only reference kept
     * to them.
     */
    private View view7f0802d9;
    private View view7f080088;
    private View view7f080221;
    private View view7f08015f;
    private View view7f080167;
    private View view7f080122;
    private View view7f080126;

    public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target, View source) {
        this.target = target;

        View view;
        // The description text goes into the exception ButterKnife raises when the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.tv_information, "field 'tvInformation' and method 'clickView'");
        target.tvInformation = Utils.castView(view, R.id.tv_information, "field 'tvInformation'", TextView.class);
        view7f0802d9 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, across all bound views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The text fields get no listener, so a typed lookup is enough.
        target.cetEditNicheng = Utils.findRequiredViewAsType(source, R.id.cet_edit_nicheng, "field 'cetEditNicheng'", EditText.class);
        target.cetQianmin = Utils.findRequiredViewAsType(source, R.id.cet_qianmin, "field 'cetQianmin'", EditText.class);
        // cir_head and rl_user share clickUser, which takes no view argument.
        view = Utils.findRequiredView(source, R.id.cir_head, "field 'cirHead' and method 'clickUser'");
        target.cirHead = Utils.castView(view, R.id.cir_head, "field 'cirHead'", CircleImageView.class);
        view7f080088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUser();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'clickUser'");
        target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
        view7f080221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUser();
            }
        });
        // Bound for its click only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_girl, "method 'clickView'");
        view7f08015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main, "method 'clickView'");
        view7f080167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickView'");
        view7f080122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit_clear, "method 'clickView'");
        view7f080126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PerfectInformationActivity target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are cleared before the stored views are released.
        target.tvInformation = null;
        target.cetEditNicheng = null;
        target.cetQianmin = null;
        target.cirHead = null;
        target.rlUser = null;

        // Removing each listener drops the listener's reference to the activity before the view is
        // released.
        view7f0802d9.setOnClickListener(null);
        view7f0802d9 = null;
        view7f080088.setOnClickListener(null);
        view7f080088 = null;
        view7f080221.setOnClickListener(null);
        view7f080221 = null;
        view7f08015f.setOnClickListener(null);
        view7f08015f = null;
        view7f080167.setOnClickListener(null);
        view7f080167 = null;
        view7f080122.setOnClickListener(null);
        view7f080122 = null;
        view7f080126.setOnClickListener(null);
        view7f080126 = null;
    }
}
