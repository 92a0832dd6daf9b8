/*
 * Finds the views of a Page3Fragment layout inside a source view, stores them into the fragment's
 * fields, and sends clicks from eleven of them to the fragment's single onClick method. The
 * constructor does every lookup at once, so each id it asks for must exist in the layout and have
 * the cast type, or construction fails before the fragment can use any field. It keeps its own
 * reference to each clickable view so that unbind can detach the listeners later. unbind reverses
 * the binding once: it nulls the 21 fragment fields, detaches and drops the listeners, then clears
 * target, so a second call throws.
 */
package com.braredex.flight.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braredex.sydney.R;

public class Page3Fragment_ViewBinding<T extends Page3Fragment> implements Unbinder {
    /**
     * Set by the constructor and cleared as the last step of unbind; unbind treats null here as a
     * sign that it already ran.
     */
    protected T target;
    /**
     * Each of these View fields keeps the clickable view behind one listener, only so unbind can
     * call setOnClickListener(null) on it. The field name follows the target field, not the id, so
     * couponView holds the view with id feedback.
     */
    private View newMessageView;
    private View couponView;
    private View editUserView;
    private View myBalanceView;
    private View recordSingleView;
    private View settingView;
    private View feedbackView;
    private View recommendedAppView;
    private View applyCooperationView;
    private View shareRentView;
    private View shareCarView;

    /**
     * Writes the fragment's fields directly from this class, so those fields cannot be private.
     * The anonymous listeners below capture the final target.
     */
    public Page3Fragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each lookup that also gets a listener, so the view stored into a ...View
        // field is always the one just found.
        View view;
        // Butter Knife's findRequiredView throws when the id is absent, and the quoted text naming
        // the field and method goes into that error message.
        view = Utils.findRequiredView(source, R.id.new_message, "field 'mNewMessage' and method 'onClick'");
        // castView throws if the found view is not an ImageView, so a layout change of widget type
        // fails here rather than later in the fragment.
        target.mNewMessage = Utils.castView(view, R.id.new_message, "field 'mNewMessage'", ImageView.class);
        newMessageView = view;
        // Every listener in this constructor forwards to the same target.onClick, so the fragment
        // tells the sources apart only by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound without a listener, so it gets no ...View field and unbind only nulls the target
        // field.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.username, "field 'mEditUser' and method 'onClick'");
        target.mEditUser = Utils.castView(view, R.id.username, "field 'mEditUser'", LinearLayout.class);
        editUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mMyBalance is filled from the view with id record_single. The pairing of ids to fields
        // here is what the fragment actually receives, whatever the names suggest.
        view = Utils.findRequiredView(source, R.id.record_single, "field 'mMyBalance' and method 'onClick'");
        target.mMyBalance = Utils.castView(view, R.id.record_single, "field 'mMyBalance'", TextView.class);
        myBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_single_line, "field 'mRecordSingle' and method 'onClick'");
        target.mRecordSingle = Utils.castView(view, R.id.record_single_line, "field 'mRecordSingle'", TextView.class);
        recordSingleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Found without a cast, so mRecordSingleLine receives a plain View and must be declared as
        // View or a supertype.
        target.mRecordSingleLine = Utils.findRequiredView(source, R.id.recommended_app_layout, "field 'mRecordSingleLine'");
        view = Utils.findRequiredView(source, R.id.feedback, "field 'mCoupon' and method 'onClick'");
        target.mCoupon = Utils.castView(view, R.id.feedback, "field 'mCoupon'", TextView.class);
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.guide_line_vertical, "field 'mSetting' and method 'onClick'");
        target.mSetting = Utils.castView(view, R.id.guide_line_vertical, "field 'mSetting'", TextView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.guide_line_horizontal, "field 'mFeedback' and method 'onClick'");
        target.mFeedback = Utils.castView(view, R.id.guide_line_horizontal, "field 'mFeedback'", TextView.class);
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These five lookups only assign fields; none registers a click handler.
        target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'mLoginLayout'", LinearLayout.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.partner_success, "field 'mUsername'", TextView.class);
        target.mPartnerSuccess = Utils.findRequiredViewAsType(source, R.id.my_balance_layout, "field 'mPartnerSuccess'", TextView.class);
        target.myBalanceLayout = Utils.findRequiredViewAsType(source, R.id.share_rent, "field 'myBalanceLayout'", LinearLayout.class);
        target.unReadMessageNum = Utils.findRequiredViewAsType(source, R.id.un_read_message_num, "field 'unReadMessageNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.apply_cooperation_layout, "field 'mRecommendedApp' and method 'onClick'");
        target.mRecommendedApp = Utils.castView(view, R.id.apply_cooperation_layout, "field 'mRecommendedApp'", TextView.class);
        recommendedAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mApplyCooperation comes from the view with id setting, and applyCooperationView is what
        // unbind later detaches.
        view = Utils.findRequiredView(source, R.id.setting, "field 'mApplyCooperation' and method 'onClick'");
        target.mApplyCooperation = Utils.castView(view, R.id.setting, "field 'mApplyCooperation'", TextView.class);
        applyCooperationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mApplyCooperationLayout = Utils.findRequiredViewAsType(source, R.id.apply_cooperation, "field 'mApplyCooperationLayout'", LinearLayout.class);
        target.mRecommendedAppLayout = Utils.findRequiredViewAsType(source, R.id.recommended_app, "field 'mRecommendedAppLayout'", LinearLayout.class);
        target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", LinearLayout.class);
        // mShareRent is taken from id share_car, and mShareCar further down from id my_balance.
        view = Utils.findRequiredView(source, R.id.share_car, "field 'mShareRent' and method 'onClick'");
        target.mShareRent = Utils.castView(view, R.id.share_car, "field 'mShareRent'", TextView.class);
        shareRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_balance, "field 'mShareCar' and method 'onClick'");
        target.mShareCar = Utils.castView(view, R.id.my_balance, "field 'mShareCar'", TextView.class);
        shareCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local so the null check and the nulling below work on one
        // reference.
        T target = this.target;
        // A second unbind finds target null because the last step clears it, so the bindings can
        // be released only once per instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fragment's references lets the views of a discarded layout be released
        // while the fragment itself stays alive.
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
        target.mShare = null;
        target.mShareRent = null;
        target.mShareCar = null;

        // Listeners are removed from the views themselves because each anonymous listener holds
        // target; after this the views can no longer call into the fragment.
        newMessageView.setOnClickListener(null);
        newMessageView = null;
        editUserView.setOnClickListener(null);
        editUserView = null;
        myBalanceView.setOnClickListener(null);
        myBalanceView = null;
        recordSingleView.setOnClickListener(null);
        recordSingleView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        recommendedAppView.setOnClickListener(null);
        recommendedAppView = null;
        applyCooperationView.setOnClickListener(null);
        applyCooperationView = null;
        shareRentView.setOnClickListener(null);
        shareRentView = null;
        shareCarView.setOnClickListener(null);
        shareCarView = null;

        // Cleared last so that the check above makes any later unbind throw.
        this.target = null;
    }
}
