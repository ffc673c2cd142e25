/*
 * Connects HistorySearchView's annotated fields and its delete handler to views found under a
 * source view, and releases them in unbind. The constructor looks up each required view by id and
 * fails if one is missing or of the wrong type. It then wires the delete control to
 * clickHistoryWordDelete through a debouncing listener. unbind can run only once: it clears the
 * target's fields and the listener, and a second call throws IllegalStateException.
 */
package com.solnobex.app.comon.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;

public class HistorySearchView_ViewBinding implements Unbinder {
  private HistorySearchView target;

  private View tvHistoryWordDeleteView;

  public HistorySearchView_ViewBinding(HistorySearchView target) {
    // The target itself is the source, so the views are found among its own children.
    this(target, target);
  }

  public HistorySearchView_ViewBinding(final HistorySearchView target, View source) {
    this.target = target;

    View view;
    target.svHistoryContent = Utils.findRequiredViewAsType(source, R.id.sv_history_content, "field 'svHistoryContent'", ScrollView.class);
    target.rlHistorySearchWord = Utils.findRequiredViewAsType(source, R.id.rl_history_search_word, "field 'rlHistorySearchWord'", RelativeLayout.class);
    target.historyAutoWrap = Utils.findRequiredViewAsType(source, R.id.history_auto_wrap, "field 'historyAutoWrap'", AutoWrapViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_history_word_delete, "method 'clickHistoryWordDelete'");
    tvHistoryWordDeleteView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHistoryWordDelete();
      }
    });
  }

  @Override
  public void unbind() {
    HistorySearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svHistoryContent = null;
    target.rlHistorySearchWord = null;
    target.historyAutoWrap = null;

    tvHistoryWordDeleteView.setOnClickListener(null);
    tvHistoryWordDeleteView = null;
  }
}
