/*
 * Renders the signed-in user's profile page: loadData fills the nickname and a circle-cropped
 * avatar from UserUtils, then updateUserTypeViews shows or hides the balance, sharing and
 * cooperation rows according to the cached CooperationResult's userType. Clicks on the bound views
 * go through one onClick switch that mostly starts activities. The raiders_flight entry instead
 * fetches the cooperation status, caches it in UserUtils and posts a CooperationRefreshEvent,
 * which refreshCooperation receives to redraw from that same cache. Profile data is re-read on
 * every resume and on UserInfoRefreshEvent, and UnreadMessageEvent drives the message badge. Every
 * view field must be filled by Page3Fragment_ViewBinding before these methods run.
 */
package com.braredex.melbourne.ui.fragment;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.braredex.melbourne.BaseFragment;
import com.braredex.melbourne.model.CooperationResult;
import com.braredex.melbourne.model.DialogItem;
import com.braredex.melbourne.model.ApiResponse;
import com.braredex.melbourne.event.UnreadMessageEvent;
import com.braredex.melbourne.model.UserInfo2;
import com.braredex.melbourne.event.CooperationRefreshEvent;
import com.braredex.melbourne.event.UserInfoRefreshEvent;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;

public class Page3Fragment extends BaseFragment {
    /**
     * Each field below is assigned by Page3Fragment_ViewBinding from the resource id in its
     * annotation, so the id, not the field name, decides which view the code touches.
     */
    @BindView(R.id.avatar)
    ImageView mAvatar;
    /**
     * setUnReadMessageNum swaps its drawable between ring6, started as an animation, and
     * record_single; clicking it opens UserMessageActivity.
     */
    @BindView(R.id.un_read_message_num)
    ImageView mNewMessage;
    @BindView(R.id.my_balance_layout)
    LinearLayout mEditUser;
    @BindView(R.id.apply_cooperation_layout)
    TextView mMyBalance;
    @BindView(R.id.recommended_app_layout)
    TextView mShareCar;
    @BindView(R.id.recommended_app)
    View mShareCarLine;
    @BindView(R.id.apply_cooperation)
    TextView mRecordSingle;
    @BindView(R.id.setting)
    View mRecordSingleLine;
    @BindView(R.id.raiders_rent)
    TextView mCoupon;
    @BindView(R.id.raiders_car)
    TextView mSetting;
    @BindView(R.id.v1)
    TextView mFeedback;
    @BindView(R.id.partner_success)
    LinearLayout mLoginLayout;
    @BindView(R.id.record_single)
    TextView mShareRent;
    @BindView(R.id.record_single_line)
    View mShareRentLine;
    @BindView(R.id.share_rent)
    TextView mUsername;
    @BindView(R.id.share_car)
    TextView mPartnerSuccess;
    @BindView(R.id.my_balance)
    LinearLayout myBalanceLayout;
    /**
     * Badge text for the unread count, visible only while the last UnreadMessageEvent parsed to a
     * positive number.
     */
    @BindView(R.id.nesting_vp)
    TextView unReadMessageNum;
    @BindView(R.id.layout1)
    ScrollView mLayout1;
    @BindView(R.id.guide_line_vertical)
    TextView mRecommendedApp;
    @BindView(R.id.raiders_flight)
    TextView mApplyCooperation;
    @BindView(R.id.guide_line_horizontal)
    LinearLayout mApplyCooperationLayout;
    @BindView(R.id.feedback)
    LinearLayout mRecommendedAppLayout;

    @Override protected void initData() {

    }

    /**
     * The page argument is ignored. When no user is logged in the method returns without touching
     * any view, so whatever was shown before stays on screen.
     */
    @Override public void loadData(int page) {
        if (UserUtils.isLoggedIn()) {
            UserInfo2 userInfo = UserUtils.getUserInfo();

            mUsername.setText(userInfo.nickname);
            // The same cafe_mp drawable serves as the placeholder while loading and as the
            // fallback on failure; CropCircleTransformation draws the result as a circle using
            // Glide's shared bitmap pool.
            Glide.with(getActivity())
                    .load(userInfo.avatarUrl)
                    .placeholder(R.drawable.cafe_mp)
                    .error(R.drawable.cafe_mp)
                    .bitmapTransform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()))
                    .into(mAvatar);

            // Reads the cached result only and makes no network call, so the rows reflect whatever
            // setCooperationResult last stored.
            CooperationResult cooperationResult = UserUtils.getCooperationResult();
            updateUserTypeViews(cooperationResult);
        }
    }

    /**
     * 显示合作相关的view
     */
    private void updateUserTypeViews(CooperationResult cooperationResult) {
        // Only userType "2", "4" or "5" takes the first branch. A null result, null info or any
        // other value takes the else branch, including "1", which the raiders_flight branch of
        // onClick routes to the result screen.
        if (cooperationResult != null && cooperationResult.info != null &&
                (TextUtils.equals(cooperationResult.info.userType, "2")
                        || TextUtils.equals(cooperationResult.info.userType, "4")
                        || TextUtils.equals(cooperationResult.info.userType, "5"))) {
            mMyBalance.setText(getString(R.string.manage_income));
            myBalanceLayout.setVisibility(View.VISIBLE);
            mRecommendedAppLayout.setVisibility(View.GONE);

            // Type "4" hides the three share/record rows and their divider views; "2" and "5" show
            // them again, so a later change of type restores them.
            if (TextUtils.equals(cooperationResult.info.userType, "4")) {
                mShareCar.setVisibility(View.GONE);
                mShareCarLine.setVisibility(View.GONE);
                mShareRent.setVisibility(View.GONE);
                mShareRentLine.setVisibility(View.GONE);
                mRecordSingle.setVisibility(View.GONE);
                mRecordSingleLine.setVisibility(View.GONE);
            } else {
                mShareCar.setVisibility(View.VISIBLE);
                mShareCarLine.setVisibility(View.VISIBLE);
                mShareRent.setVisibility(View.VISIBLE);
                mShareRentLine.setVisibility(View.VISIBLE);
                mRecordSingle.setVisibility(View.VISIBLE);
                mRecordSingleLine.setVisibility(View.VISIBLE);
            }

            // For "2" and "5" the apply entry is replaced by the partner-success view; "4" keeps
            // the apply entry and hides partner-success.
            if (TextUtils.equals(cooperationResult.info.userType, "2")
                    || TextUtils.equals(cooperationResult.info.userType, "5")) {
                mApplyCooperationLayout.setVisibility(View.GONE);
                mPartnerSuccess.setVisibility(View.VISIBLE);
            } else {
                mApplyCooperationLayout.setVisibility(View.VISIBLE);
                mPartnerSuccess.setVisibility(View.GONE);
            }
        } else {
            // This branch resets only these two layouts. The share rows, the partner-success view
            // and the mMyBalance text keep whatever an earlier call left: a cached type that
            // changes from "2" to "3" still leaves partner-success visible.
            myBalanceLayout.setVisibility(View.GONE);
            mRecommendedAppLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override protected void initView() {

    }

    /**
     * One handler serves every listed id; Page3Fragment_ViewBinding routes each view's click here,
     * and the switch picks the action from the view's id.
     */
    @OnClick({
            R.id.avatar, R.id.un_read_message_num, R.id.my_balance_layout, R.id.record_single,
            R.id.recommended_app_layout, R.id.apply_cooperation_layout, R.id.apply_cooperation,
            R.id.raiders_rent, R.id.raiders_car, R.id.v1, R.id.guide_line_vertical, R.id.raiders_flight
    }) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar:
                startActivity(new Intent(getActivity(), UserEditInfoActivity.class));
                break;
            case R.id.un_read_message_num: // 未读消息
                startActivity(new Intent(getActivity(), UserMessageActivity.class));
                break;
            case R.id.my_balance_layout:
                startActivity(new Intent(getActivity(), UserEditInfoActivity.class));
                break;
            // The string passed to createIntent is the only difference between this entry ("1")
            // and recommended_app_layout ("2").
            case R.id.record_single:
                startActivity(PromotionShareUrlActivity.createIntent(getActivity(), "1"));
                break;
            case R.id.recommended_app_layout:
                startActivity(PromotionShareUrlActivity.createIntent(getActivity(), "2"));
                break;
            case R.id.apply_cooperation_layout:
                startActivity(new Intent(getActivity(), PromotionIncomeActivity.class));
                break;
            case R.id.apply_cooperation:
                startActivity(new Intent(getActivity(), RecordSingleActivity.class));
                break;
            // Opens a DialogUtils dialog. Tapping an item calls that item's own show with the host
            // activity; long presses do nothing.
            case R.id.guide_line_vertical:
                DialogUtils.show(getActivity(), new DialogUtils.OnItemClickListener() {
                    @Override public void onItemClick(DialogItem item, View view, int position) {
                        item.show(getActivity());
                    }

                    @Override public void onItemLongClick(DialogItem item, View view, int position) {

                    }
                });
                break;
            // Asks the server for the current cooperation status before choosing between the
            // result screen and the application form. The loading indicator stays up until
            // onCompleted or onError hides it.
            case R.id.raiders_flight:
                showLoading();
                api.cooperationStatus()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ApiResponse<CooperationResult>>() {
                            // Stores the response data even when it is null, replacing the cache,
                            // then routes. userType "1", "2", "4" or "5" opens the result screen
                            // with the apply_cooperation_msg text, and anything else opens the
                            // application form.
                            @Override public void onNext(ApiResponse<CooperationResult> cooperationResultApiResponse) {
                                UserUtils.setCooperationResult(cooperationResultApiResponse.data);
                                if (cooperationResultApiResponse.data != null
                                        && cooperationResultApiResponse.data.info != null
                                        && (TextUtils.equals(cooperationResultApiResponse.data.info.userType, "1")
                                        || TextUtils.equals(cooperationResultApiResponse.data.info.userType, "2")
                                        || TextUtils.equals(cooperationResultApiResponse.data.info.userType, "4")
                                        || TextUtils.equals(cooperationResultApiResponse.data.info.userType, "5"))) {
                                    startActivity(UserApplyCooperationResultActivity.createIntent(getActivity(), getResources().getString(R.string.apply_cooperation_msg)));
                                } else {
                                    startActivity(new Intent(getActivity(), UserApplyCooperationActivity.class));
                                }
                                // Subscribers such as refreshCooperation then redraw from the
                                // value just cached, because updateUserTypeViews reads only
                                // UserUtils.
                                eventBus.post(new CooperationRefreshEvent());
                            }

                            // On failure the cache is left as it was and drives the same routing
                            // decision, so a failed request still leads to one of the two screens.
                            // No refresh event is posted here.
                            @Override public void onError(Throwable throwable) {
                                hideLoading();
                                CooperationResult cooperationResult = UserUtils.getCooperationResult();
                                if (cooperationResult != null && cooperationResult.info != null &&
                                        (TextUtils.equals(cooperationResult.info.userType, "1")
                                                || TextUtils.equals(cooperationResult.info.userType, "2")
                                                || TextUtils.equals(cooperationResult.info.userType, "4")
                                                || TextUtils.equals(cooperationResult.info.userType, "5"))) {
                                    startActivity(UserApplyCooperationResultActivity.createIntent(getActivity(), getResources().getString(R.string.apply_cooperation_msg)));
                                } else {
                                    startActivity(new Intent(getActivity(), UserApplyCooperationActivity.class));
                                }
                            }

                            // onNext does not hide the loading indicator; on the success path it
                            // is hidden here.
                            @Override public void onCompleted() {
                                hideLoading();
                            }
                        });
                break;
            case R.id.raiders_rent: // 我的优惠券
                startActivity(CouponActivity.createIntent(getActivity(), false));
                break;
            case R.id.raiders_car: // 设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.v1: // 意见反馈
                startActivity(new Intent(getActivity(), SettingFeedBackActivity.class));
                break;
        }
    }

    /**
     * layoutId is set before delegating so the value is already in place when
     * BaseFragment.onCreateView runs.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutId = R.layout.fragment_nesting_view_pager_fragment3;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Re-reads the profile each time the page returns to the foreground, so changes made in
     * screens launched from here show without an event.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestData(0);
    }

    @Subscribe
    public void reFreshUserInfo(UserInfoRefreshEvent event) {
        requestData(0);
    }

    /**
     * Redraws only the cooperation-dependent rows from the cache; the nickname and avatar are not
     * reloaded.
     */
    @Subscribe
    public void refreshCooperation(CooperationRefreshEvent event) {
        updateUserTypeViews(UserUtils.getCooperationResult());
    }

    /**
     * count arrives as a string. The parsed number only picks the branch, while the raw string is
     * what gets displayed.
     */
    @Subscribe
    public void setUnReadMessageNum(UnreadMessageEvent unreadMessageEvent) {
        int count;
        // A null or non-numeric count throws NumberFormatException and is treated as 0, so "abc"
        // hides the badge just as "0" does.
        try {
            count = Integer.parseInt(unreadMessageEvent.count);
        } catch (NumberFormatException ne) {
            ne.printStackTrace();
            count = 0;
        }
        if (count > 0) {
            unReadMessageNum.setVisibility(View.VISIBLE);
            // The cast on the next line requires ring6 to resolve to an AnimationDrawable; the
            // animation restarts on every positive event.
            mNewMessage.setImageResource(R.drawable.ring6);
            ((AnimationDrawable) mNewMessage.getDrawable()).start();
            // Counts above 99 show a single ellipsis: "150" displays "…", while "42" displays "42"
            // and "007" stays "007" because the raw string is used.
            if (count > 99) {
                unReadMessageNum.setText("…");
            } else {
                unReadMessageNum.setText(unreadMessageEvent.count);
            }
        } else {
            // Zero, negative or unparsable counts hide the badge and switch back to the static
            // record_single drawable.
            unReadMessageNum.setVisibility(View.GONE);
            mNewMessage.setImageResource(R.drawable.record_single);
        }
    }
}
