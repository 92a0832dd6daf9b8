/*
 * Binds the views of a Page4Fragment layout into its fields and connects six of them to the
 * fragment's onClick. The constructor looks up all fourteen fields up front and fails if any id is
 * missing or has another widget type, and it keeps each clickable view so unbind can detach its
 * listener. unbind runs once: it nulls the fields, removes and drops the listeners, and clears
 * target, so any further call throws IllegalStateException.
 */
package com.braredex.flight.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.braredex.sydney.R;

public class Page4Fragment_ViewBinding<T extends Page4Fragment> implements Unbinder {
    /**
     * Non-null from construction until the end of unbind.
     */
    protected T target;
    /**
     * These six fields hold the clickable views only for unbind; raidersCarView holds the view
     * with id online_consultation.
     */
    private View raidersFlightView;
    private View raidersRentView;
    private View raidersCarView;
    private View onlineConsultationView;
    private View comeCompanyView;
    private View viewMoreView;

    /**
     * Assigns the fragment's fields directly, so they must not be private, and the anonymous
     * listeners capture target.
     */
    public Page4Fragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, with the quoted text in the message, and
        // castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.raiders_car, "field 'mRaidersFlight' and method 'onClick'");
        target.mRaidersFlight = Utils.castView(view, R.id.raiders_car, "field 'mRaidersFlight'", TextView.class);
        raidersFlightView = view;
        // All six listeners call the same target.onClick, which switches on the id, so a new
        // clickable view also needs a case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v1, "field 'mRaidersRent' and method 'onClick'");
        target.mRaidersRent = Utils.castView(view, R.id.v1, "field 'mRaidersRent'", TextView.class);
        raidersRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.online_consultation, "field 'mRaidersCar' and method 'onClick'");
        target.mRaidersCar = Utils.castView(view, R.id.online_consultation, "field 'mRaidersCar'", TextView.class);
        raidersCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views get no listener and no View field of their own here.
        target.mOnlineTxt1 = Utils.findRequiredViewAsType(source, R.id.come_company_txt1, "field 'mOnlineTxt1'", TextView.class);
        target.mOnlineTxt2 = Utils.findRequiredViewAsType(source, R.id.come_company_txt2, "field 'mOnlineTxt2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.online_txt1, "field 'mOnlineConsultation' and method 'onClick'");
        target.mOnlineConsultation = Utils.castView(view, R.id.online_txt1, "field 'mOnlineConsultation'", RelativeLayout.class);
        onlineConsultationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mComeCompanyTxt1 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'mComeCompanyTxt1'", TextView.class);
        target.mComeCompanyTxt2 = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'mComeCompanyTxt2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.online_txt2, "field 'mComeCompany' and method 'onClick'");
        target.mComeCompany = Utils.castView(view, R.id.online_txt2, "field 'mComeCompany'", RelativeLayout.class);
        comeCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mRecyclerView comes from id loading2; initView later gives it its layout manager and
        // adapter.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loading2, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.loading1, "field 'mViewMore' and method 'onClick'");
        target.mViewMore = Utils.castView(view, R.id.loading1, "field 'mViewMore'", TextView.class);
        viewMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last three lookups fill the no-data text and the two loading views that loadData
        // toggles; mTvNoDate uses id ok and mLoading1 uses id tv_no_date.
        target.mTvNoDate = Utils.findRequiredViewAsType(source, R.id.ok, "field 'mTvNoDate'", TextView.class);
        target.mLoading1 = Utils.findRequiredViewAsType(source, R.id.tv_no_date, "field 'mLoading1'", TextView.class);
        target.mLoading2 = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'mLoading2'", AVLoadingIndicatorView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so calling this twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, each field stays null until a new binding runs, so the fragment must not use
        // them in between.
        target.mRaidersFlight = null;
        target.mRaidersRent = null;
        target.mRaidersCar = null;
        target.mOnlineTxt1 = null;
        target.mOnlineTxt2 = null;
        target.mOnlineConsultation = null;
        target.mComeCompanyTxt1 = null;
        target.mComeCompanyTxt2 = null;
        target.mComeCompany = null;
        target.mRecyclerView = null;
        target.mViewMore = null;
        target.mTvNoDate = null;
        target.mLoading1 = null;
        target.mLoading2 = null;

        // Removing each listener stops the view from reaching the fragment through the captured
        // target.
        raidersFlightView.setOnClickListener(null);
        raidersFlightView = null;
        raidersRentView.setOnClickListener(null);
        raidersRentView = null;
        raidersCarView.setOnClickListener(null);
        raidersCarView = null;
        onlineConsultationView.setOnClickListener(null);
        onlineConsultationView = null;
        comeCompanyView.setOnClickListener(null);
        comeCompanyView = null;
        viewMoreView.setOnClickListener(null);
        viewMoreView = null;

        // Cleared last; this is what makes a repeated unbind fail the check above.
        this.target = null;
    }
}
