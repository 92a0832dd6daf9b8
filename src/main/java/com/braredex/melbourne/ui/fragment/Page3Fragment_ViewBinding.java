/*
 * Connects a Page3Fragment to its inflated view tree. The constructor looks up each id in source,
 * checks its type and stores it in the matching target field; for clickable ids it also installs a
 * listener that forwards to target.onClick. Those clickable views are kept in private fields so
 * unbind can later detach their listeners. unbind clears every target field, then the listeners,
 * and finally target itself, which turns a second call into an IllegalStateException. The
 * constructor must run after the layout is inflated, and unbind at most once per instance.
 */
package com.braredex.melbourne.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braredex.sydney.R;

public class Page3Fragment_ViewBinding<T extends com.braredex.melbourne.ui.fragment.Page3Fragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks this binding as cleared.
   */
  protected T target;

  /**
   * Each of these private fields keeps one clickable view so unbind can remove its listener after
   * the target's fields are nulled.
   */
  private View unReadMessageNumView;

  private View avatarView;

  private View myBalanceLayoutView;

  private View applyCooperationLayoutView;

  private View applyCooperationView;

  private View raidersRentView;

  private View raidersCarView;

  private View feedbackView;

  private View guideLineVerticalView;

  private View raidersFlightView;

  private View recordSingleView;

  private View recommendedAppLayoutView;

  /**
   * Every lookup is required. Utils.findRequiredView throws when an id is absent from source,
   * putting the quoted description in its message, and Utils.castView throws when the view is not
   * of the requested class, so a layout lacking any of these ids fails here rather than leaving a
   * null field.
   */
  public Page3Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.un_read_message_num, "field 'mNewMessage' and method 'onClick'");
    target.mNewMessage = Utils.castView(view, R.id.un_read_message_num, "field 'mNewMessage'", ImageView.class);
    unReadMessageNumView = view;
    // DebouncingOnClickListener ignores further clicks on any listener of its kind until a
    // runnable it posts to the view has run, then calls doClick, which hands the view to the
    // shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'onClick'");
    target.mAvatar = Utils.castView(view, R.id.avatar, "field 'mAvatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_layout, "field 'mEditUser' and method 'onClick'");
    target.mEditUser = Utils.castView(view, R.id.my_balance_layout, "field 'mEditUser'", LinearLayout.class);
    myBalanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // R.id.apply_cooperation_layout is typed as TextView and stored in mMyBalance; onClick opens
    // PromotionIncomeActivity for it.
    view = Utils.findRequiredView(source, R.id.apply_cooperation_layout, "field 'mMyBalance' and method 'onClick'");
    target.mMyBalance = Utils.castView(view, R.id.apply_cooperation_layout, "field 'mMyBalance'", TextView.class);
    applyCooperationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // R.id.apply_cooperation fills mRecordSingle, one of the rows updateUserTypeViews hides for
    // userType "4"; clicks on it open RecordSingleActivity.
    view = Utils.findRequiredView(source, R.id.apply_cooperation, "field 'mRecordSingle' and method 'onClick'");
    target.mRecordSingle = Utils.castView(view, R.id.apply_cooperation, "field 'mRecordSingle'", TextView.class);
    applyCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Divider fields are plain View, so findRequiredView is used without a cast and no listener is
    // attached.
    target.mRecordSingleLine = Utils.findRequiredView(source, R.id.setting, "field 'mRecordSingleLine'");
    view = Utils.findRequiredView(source, R.id.raiders_rent, "field 'mCoupon' and method 'onClick'");
    target.mCoupon = Utils.castView(view, R.id.raiders_rent, "field 'mCoupon'", TextView.class);
    raidersRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.raiders_car, "field 'mSetting' and method 'onClick'");
    target.mSetting = Utils.castView(view, R.id.raiders_car, "field 'mSetting'", TextView.class);
    raidersCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v1, "field 'mFeedback' and method 'onClick'");
    target.mFeedback = Utils.castView(view, R.id.v1, "field 'mFeedback'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ids are not in the fragment's @OnClick list, so findRequiredViewAsType finds and casts
    // each in one step, and nothing is saved for unbind.
    target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.partner_success, "field 'mLoginLayout'", LinearLayout.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.share_rent, "field 'mUsername'", TextView.class);
    target.mPartnerSuccess = Utils.findRequiredViewAsType(source, R.id.share_car, "field 'mPartnerSuccess'", TextView.class);
    target.myBalanceLayout = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalanceLayout'", LinearLayout.class);
    target.unReadMessageNum = Utils.findRequiredViewAsType(source, R.id.nesting_vp, "field 'unReadMessageNum'", TextView.class);
    // Clicks on this id open the DialogUtils dialog through onClick.
    view = Utils.findRequiredView(source, R.id.guide_line_vertical, "field 'mRecommendedApp' and method 'onClick'");
    target.mRecommendedApp = Utils.castView(view, R.id.guide_line_vertical, "field 'mRecommendedApp'", TextView.class);
    guideLineVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on this id start the cooperation-status request in onClick.
    view = Utils.findRequiredView(source, R.id.raiders_flight, "field 'mApplyCooperation' and method 'onClick'");
    target.mApplyCooperation = Utils.castView(view, R.id.raiders_flight, "field 'mApplyCooperation'", TextView.class);
    raidersFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mApplyCooperationLayout = Utils.findRequiredViewAsType(source, R.id.guide_line_horizontal, "field 'mApplyCooperationLayout'", LinearLayout.class);
    target.mRecommendedAppLayout = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'mRecommendedAppLayout'", LinearLayout.class);
    // R.id.record_single is stored in mShareRent; onClick passes "1" to PromotionShareUrlActivity
    // for it, and recommended_app_layout below passes "2".
    view = Utils.findRequiredView(source, R.id.record_single, "field 'mShareRent' and method 'onClick'");
    target.mShareRent = Utils.castView(view, R.id.record_single, "field 'mShareRent'", TextView.class);
    recordSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommended_app_layout, "field 'mShareCar' and method 'onClick'");
    target.mShareCar = Utils.castView(view, R.id.recommended_app_layout, "field 'mShareCar'", TextView.class);
    recommendedAppLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two plain views are the dividers hidden and shown together with mShareRent and
    // mShareCar.
    target.mShareRentLine = Utils.findRequiredView(source, R.id.record_single_line, "field 'mShareRentLine'");
    target.mShareCarLine = Utils.findRequiredView(source, R.id.recommended_app, "field 'mShareCarLine'");
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", ScrollView.class);
  }

  /**
   * Callable once per instance; a second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields first drops its references to the view tree, so Page3Fragment
    // code running after unbind finds null fields rather than detached views.
    target.mNewMessage = null;
    target.mAvatar = null;
    target.mEditUser = null;
    target.mMyBalance = null;
    target.mRecordSingle = null;
    target.mRecordSingleLine = null;
    target.mCoupon = null;
    target.mSetting = null;
    target.mFeedback = null;
    target.mLoginLayout = null;
    target.mUsername = null;
    target.mPartnerSuccess = null;
    target.myBalanceLayout = null;
    target.unReadMessageNum = null;
    target.mRecommendedApp = null;
    target.mApplyCooperation = null;
    target.mApplyCooperationLayout = null;
    target.mRecommendedAppLayout = null;
    target.mShareRent = null;
    target.mShareCar = null;
    target.mShareRentLine = null;
    target.mShareCarLine = null;
    target.mLayout1 = null;

    // Each listener's doClick captures target, so removing the listeners breaks the link from the
    // views back to the fragment; the private fields are then nulled as well.
    this.unReadMessageNumView.setOnClickListener(null);
    this.unReadMessageNumView = null;
    this.avatarView.setOnClickListener(null);
    this.avatarView = null;
    this.myBalanceLayoutView.setOnClickListener(null);
    this.myBalanceLayoutView = null;
    this.applyCooperationLayoutView.setOnClickListener(null);
    this.applyCooperationLayoutView = null;
    this.applyCooperationView.setOnClickListener(null);
    this.applyCooperationView = null;
    this.raidersRentView.setOnClickListener(null);
    this.raidersRentView = null;
    this.raidersCarView.setOnClickListener(null);
    this.raidersCarView = null;
    this.feedbackView.setOnClickListener(null);
    this.feedbackView = null;
    this.guideLineVerticalView.setOnClickListener(null);
    this.guideLineVerticalView = null;
    this.raidersFlightView.setOnClickListener(null);
    this.raidersFlightView = null;
    this.recordSingleView.setOnClickListener(null);
    this.recordSingleView = null;
    this.recommendedAppLayoutView.setOnClickListener(null);
    this.recommendedAppLayoutView = null;

    // Clearing target last is what arms the guard at the top of this method.
    this.target = null;
  }
}
