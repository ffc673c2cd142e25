/*
 * Binds MeNewFragment's profile layout: it stores nine views in the fragment's fields and sends
 * taps on fourteen views to the fragment's one clickView handler, which tells them apart by id.
 * The constructor does every lookup against the root view it is given. unbind nulls those fields
 * and removes every listener, so the fields point at live views only between the two calls.
 */
package com.solnobex.app.view.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnobex.app.R;
import com.solnobex.app.comon.view.CircleImageView;

public class MeNewFragment_ViewBinding implements Unbinder {
  private MeNewFragment target;

  /**
   * Each listener view is kept here only so that unbind can detach its listener; of these, only
   * tvUserId is also a field in the fragment.
   */
  private View tvUserIdView;

  private View llSetView;

  private View llLinkMeView;

  private View llAccountView;

  private View llCourseView;

  private View llNewFriendView;

  private View llFriendBuyView;

  private View llCampaignView;

  private View tvWithdrawalView;

  private View rlMeUserView;

  private View llEditMeView;

  private View ivCopyView;

  private View tvPrivacyView;

  private View tvAgreementView;

  @UiThread
  public MeNewFragment_ViewBinding(final MeNewFragment target, View source) {
    this.target = target;

    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvTotalWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_total_withdrawal, "field 'tvTotalWithdrawal'", TextView.class);
    View view;
    // tv_user_id is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId' and method 'clickView'");
    target.tvUserId = Utils.castView(view, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    tvUserIdView = view;
    // The debouncing listener drops a click that arrives before the main thread has handled an
    // earlier one, so a double tap runs clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.unOrderRead = Utils.findRequiredViewAsType(source, R.id.un_order_read, "field 'unOrderRead'", TextView.class);
    target.ivInsuredReminderIcon = Utils.findRequiredViewAsType(source, R.id.iv_insured_reminder_icon, "field 'ivInsuredReminderIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'clickView'");
    llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link_me, "method 'clickView'");
    llLinkMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'clickView'");
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course, "method 'clickView'");
    llCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_friend, "method 'clickView'");
    llNewFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend_buy, "method 'clickView'");
    llFriendBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_campaign, "method 'clickView'");
    llCampaignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'clickView'");
    tvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_user, "method 'clickView'");
    rlMeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_me, "method 'clickView'");
    llEditMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'clickView'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'clickView'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'clickView'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeNewFragment target = this.target;
    // target was cleared by the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.ivSex = null;
    target.tvUserName = null;
    target.tvAccount = null;
    target.tvTotalWithdrawal = null;
    target.tvUserId = null;
    target.tvSign = null;
    target.unOrderRead = null;
    target.ivInsuredReminderIcon = null;

    // Removing each listener drops the anonymous class, which captures the fragment, from views
    // that may outlive it.
    tvUserIdView.setOnClickListener(null);
    tvUserIdView = null;
    llSetView.setOnClickListener(null);
    llSetView = null;
    llLinkMeView.setOnClickListener(null);
    llLinkMeView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
    llCourseView.setOnClickListener(null);
    llCourseView = null;
    llNewFriendView.setOnClickListener(null);
    llNewFriendView = null;
    llFriendBuyView.setOnClickListener(null);
    llFriendBuyView = null;
    llCampaignView.setOnClickListener(null);
    llCampaignView = null;
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
    rlMeUserView.setOnClickListener(null);
    rlMeUserView = null;
    llEditMeView.setOnClickListener(null);
    llEditMeView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
