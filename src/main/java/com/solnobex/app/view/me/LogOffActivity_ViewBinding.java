/*
 * Wires LogOffActivity's title bar and text field to the views with those ids, throwing if either
 * is missing or of another type, and nulls both on unbind. The one-argument constructor searches
 * from the window's decor view, so setContentView must run first, as it does in
 * LogOffActivity.onCreate before ButterKnife.bind.
 */
package com.solnobex.app.view.me;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CTitle;

public class LogOffActivity_ViewBinding implements Unbinder {
	private LogOffActivity target;

	@UiThread
	public LogOffActivity_ViewBinding(LogOffActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LogOffActivity_ViewBinding(LogOffActivity target, View source) {
		this.target = target;

		target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", CTitle.class);
		target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LogOffActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind throw.
		this.target = null;

		target.cTitle = null;
		target.editText = null;
	}
}
