/*
 * Wires AgreementActivity's web view and title bar fields to the views with those ids, throwing if
 * either is missing or of another type, and nulls both fields on unbind. The one-argument
 * constructor searches from the window's decor view, so the content view must already be set.
 */
package com.solnobex.app.view.me;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;

public class AgreementActivity_ViewBinding implements Unbinder {
	private AgreementActivity target;

	@UiThread
	public AgreementActivity_ViewBinding(AgreementActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
		this.target = target;

		target.viewLoad = Utils.findRequiredViewAsType(source, R.id.view_load, "field 'viewLoad'", WebView.class);
		target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AgreementActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind throw.
		this.target = null;

		target.viewLoad = null;
		target.cTitle = null;
	}
}
