/*
 * Mine page of the flight app. It shows the signed-in user's name and avatar, and it shows or
 * hides the balance, share, record, apply and partner rows according to the stored cooperation
 * user type. Each tapped field opens its matching screen. onResume and UserInfoRefreshEvent reload
 * the profile through requestData. Tapping apply asks the backend for the cooperation status,
 * stores it in UserUtils and posts CooperationRefreshEvent, which this page also receives so it
 * can redraw the rows. UnreadMessageEvent drives the message badge, and the page is on the bus
 * because BaseFragment.onCreate finds its @Subscribe methods.
 */
package com.braredex.flight.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braredex.melbourne.BaseFragment;
import com.braredex.melbourne.event.CooperationRefreshEvent;
import com.braredex.melbourne.event.UnreadMessageEvent;
import com.braredex.melbourne.event.UserInfoRefreshEvent;
import com.braredex.melbourne.model.ApiResponse;
import com.braredex.melbourne.model.CooperationResult;
import com.braredex.melbourne.model.DialogItem;
import com.braredex.melbourne.model.UserInfo2;
import com.braredex.melbourne.ui.activity.CouponActivity;
import com.braredex.melbourne.ui.activity.PromotionIncomeActivity;
import com.braredex.melbourne.ui.activity.PromotionShareUrlActivity;
import com.braredex.melbourne.ui.activity.RecordSingleActivity;
import com.braredex.melbourne.ui.activity.SettingActivity;
import com.braredex.melbourne.ui.activity.SettingFeedBackActivity;
import com.braredex.melbourne.ui.activity.UserApplyCooperationActivity;
import com.braredex.melbourne.ui.activity.UserApplyCooperationResultActivity;
import com.braredex.melbourne.ui.activity.UserEditInfoActivity;
import com.braredex.melbourne.ui.activity.UserMessageActivity;
import com.braredex.melbourne.util.DialogUtils;
import com.braredex.melbourne.util.UserUtils;
import com.braredex.sydney.R;
import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The second copy of the mine page, on its own layout: each field opens what the same field opens
 * on the melbourne mine page.
 */
public class Page3Fragment extends BaseFragment {
    ImageView mNewMessage;
    ImageView mAvatar;
    LinearLayout mEditUser;
    TextView mMyBalance;
    TextView mRecordSingle;
    View mRecordSingleLine;
    TextView mCoupon;
    TextView mSetting;
    TextView mFeedback;
    LinearLayout mLoginLayout;
    TextView mUsername;
    TextView mPartnerSuccess;
    LinearLayout myBalanceLayout;
    TextView unReadMessageNum;
    TextView mRecommendedApp;
    TextView mApplyCooperation;
    LinearLayout mApplyCooperationLayout;
    LinearLayout mRecommendedAppLayout;
    LinearLayout mShare;
    TextView mShareRent;
    TextView mShareCar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutId must be set before super.onCreateView, because that call inflates whatever id
        // the field holds.
        layoutId = R.layout.fragment_flight_page3;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile reloads on every return to the page, so edits made on other screens show
        // here.
        requestData(0);
    }

    @Override
    public void loadData(int page) {
        // When no user is signed in nothing is touched, so the views keep their layout defaults or
        // the values last set.
        if (UserUtils.isLoggedIn()) {
            UserInfo2 userInfo = UserUtils.getUserInfo();
            mUsername.setText(userInfo.nickname);
            // The avatar is cropped to a circle, and the same placeholder shows while it loads and
            // after a failed load.
            Glide.with(getActivity())
                    .load(userInfo.avatarUrl)
                    .placeholder(R.drawable.cafe_mp)
                    .error(R.drawable.cafe_mp)
                    .bitmapTransform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()))
                    .into(mAvatar);
            // This reads the stored cooperation result rather than a fresh one; applyCooperation
            // is what refreshes the stored copy.
            updateUserTypeViews(UserUtils.getCooperationResult());
        }
    }

    /**
     * Returns true when the result's userType equals any of the given types, and false for a null
     * result or null info. For userType "4" with types "2", "4", "5", the loop returns true at the
     * second type.
     */
    private static boolean isUserType(CooperationResult result, String... types) {
        if (result == null || result.info == null) {
            return false;
        }
        for (String type : types) {
            // TextUtils.equals accepts nulls, so a missing userType matches no type instead of
            // throwing.
            if (TextUtils.equals(result.info.userType, type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Partners (types 2, 4 and 5) see their balance; type 4 has no share or record rows, and types
     * 2 and 5 see the partner sign instead of the apply row.
     */
    private void updateUserTypeViews(CooperationResult result) {
        if (isUserType(result, "2", "4", "5")) {
            mMyBalance.setText(getString(R.string.manage_income));
            myBalanceLayout.setVisibility(View.VISIBLE);
            mRecommendedAppLayout.setVisibility(View.GONE);
            // One visibility value drives the share row, the record row and the record divider, so
            // the three always appear or vanish together.
            int shareVisibility = isUserType(result, "4") ? View.GONE : View.VISIBLE;
            mShare.setVisibility(shareVisibility);
            mRecordSingle.setVisibility(shareVisibility);
            mRecordSingleLine.setVisibility(shareVisibility);
            // Type "4" counts as a partner for the balance but not here, so it keeps the apply row
            // visible and the partner sign hidden.
            boolean partner = isUserType(result, "2", "5");
            mApplyCooperationLayout.setVisibility(partner ? View.GONE : View.VISIBLE);
            mPartnerSuccess.setVisibility(partner ? View.VISIBLE : View.GONE);
        } else {
            myBalanceLayout.setVisibility(View.GONE);
            mRecommendedAppLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tapped view is matched by identity against the bound fields, and a view not listed does
     * nothing. The two share rows differ only in the type passed to PromotionShareUrlActivity: "1"
     * for rent and "2" for car.
     */
    public void onClick(View v) {
        if (v == mNewMessage) {
            startActivity(new Intent(getActivity(), UserMessageActivity.class));
        } else if (v == mEditUser) {
            startActivity(new Intent(getActivity(), UserEditInfoActivity.class));
        } else if (v == mMyBalance) {
            startActivity(new Intent(getActivity(), PromotionIncomeActivity.class));
        } else if (v == mRecordSingle) {
            startActivity(new Intent(getActivity(), RecordSingleActivity.class));
        } else if (v == mCoupon) {
            startActivity(CouponActivity.createIntent(getActivity(), false));
        } else if (v == mSetting) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (v == mFeedback) {
            startActivity(new Intent(getActivity(), SettingFeedBackActivity.class));
        } else if (v == mShareRent) {
            startActivity(PromotionShareUrlActivity.createIntent(getActivity(), "1"));
        } else if (v == mShareCar) {
            startActivity(PromotionShareUrlActivity.createIntent(getActivity(), "2"));
        } else if (v == mRecommendedApp) {
            // Each dialog row opens the system share chooser with its own text, and long presses
            // are ignored.
            DialogUtils.show(getActivity(), new DialogUtils.OnItemClickListener() {
                @Override
                public void onItemClick(DialogItem item, View view, int position) {
                    item.show(getActivity());
                }

                @Override
                public void onItemLongClick(DialogItem item, View view, int position) {
                }
            });
        } else if (v == mApplyCooperation) {
            applyCooperation();
        }
    }

    /**
     * Applicants and partners (types 1, 2, 4 and 5) see the result page, others the apply page;
     * without the backend the stored status decides.
     */
    private void applyCooperation() {
        // The dialog stays up until onCompleted or onError, since both call hideLoading and onNext
        // does not.
        showLoading();
        // The request runs on the io scheduler, while its callbacks run on the main thread because
        // they start activities and touch views.
        api.cooperationStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<CooperationResult>>() {
                    @Override
                    public void onNext(ApiResponse<CooperationResult> response) {
                        // The answer is stored before the event is posted, so the
                        // CooperationRefreshEvent handler, which reads UserUtils, sees the new
                        // type.
                        UserUtils.setCooperationResult(response.data);
                        openCooperation(response.data);
                        eventBus.post(new CooperationRefreshEvent());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                        // When the request fails, the last stored result decides which page opens.
                        openCooperation(UserUtils.getCooperationResult());
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }
                });
    }

    private void openCooperation(CooperationResult result) {
        // Any type outside 1, 2, 4 and 5 opens the apply form, and so does a null result or null
        // info, because isUserType returns false for them.
        if (isUserType(result, "1", "2", "4", "5")) {
            // The result page receives the apply_cooperation_msg string as its message.
            startActivity(UserApplyCooperationResultActivity.createIntent(getActivity(), getResources().getString(R.string.apply_cooperation_msg)));
        } else {
            startActivity(new Intent(getActivity(), UserApplyCooperationActivity.class));
        }
    }

    @Subscribe
    public void reFreshUserInfo(UserInfoRefreshEvent event) {
        // Page 0 goes through requestData to loadData, the same path onResume takes.
        requestData(0);
    }

    @Subscribe
    public void refreshCooperation(CooperationRefreshEvent event) {
        // The rows are redrawn from the stored result without a network call. This also fires
        // after this page's own applyCooperation posts the event.
        updateUserTypeViews(UserUtils.getCooperationResult());
    }

    /**
     * Past 99 the badge shows "…"; a count of 0 or one that is not a number hides it.
     */
    @Subscribe
    public void setUnReadMessageNum(UnreadMessageEvent event) {
        int count;
        try {
            // A null or non-numeric count makes parseInt throw NumberFormatException, which is
            // caught and treated as 0, so the badge is hidden.
            count = Integer.parseInt(event.count);
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count > 0) {
            unReadMessageNum.setVisibility(View.VISIBLE);
            mNewMessage.setImageResource(R.drawable.ring6);
            ((AnimationDrawable) mNewMessage.getDrawable()).start();
            // The badge shows the event's own string, not the parsed number: "7" shows "7", "120"
            // shows "…", and "-3" hides the badge because it is not above 0.
            unReadMessageNum.setText(count > 99 ? "…" : event.count);
        } else {
            unReadMessageNum.setVisibility(View.GONE);
            // The still icon replaces the animated ring that the positive branch started.
            mNewMessage.setImageResource(R.drawable.record_single);
        }
    }
}
