/*
 * Binds a Page4Fragment's view fields to views found in a source hierarchy and routes clicks on
 * six of them to the fragment's single onClick. The constructor looks up each view by resource id,
 * casts it to the field's declared type and stores it on the target. Clickable views are also kept
 * here so unbind can detach their listeners. unbind clears every field the constructor set,
 * removes the listeners and drops the target, and it may run only once.
 */
package com.braredex.melbourne.ui.fragment;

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
   * Fragment whose fields are filled here; unbind sets it to null and uses that null to detect a
   * second call.
   */
  protected T target;

  /**
   * Each of these six fields keeps a view that received a click listener, so unbind can remove it
   * without searching the hierarchy again.
   */
  private View raidersFlightView;

  private View raidersRentView;

  private View raidersCarView;

  private View onlineConsultationView;

  private View comeCompanyView;

  private View viewMoreView;

  public Page4Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description when no view with the id
    // exists, so a layout without it fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.online_txt1, "field 'mRaidersFlight' and method 'onClick'");
    // castView checks the found view against TextView and fails with the field description if the
    // type differs.
    target.mRaidersFlight = Utils.castView(view, R.id.online_txt1, "field 'mRaidersFlight'", TextView.class);
    raidersFlightView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, then forwards
    // the click to onClick, which tells the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_txt2, "field 'mRaidersRent' and method 'onClick'");
    target.mRaidersRent = Utils.castView(view, R.id.online_txt2, "field 'mRaidersRent'", TextView.class);
    raidersRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.come_company_txt1, "field 'mRaidersCar' and method 'onClick'");
    target.mRaidersCar = Utils.castView(view, R.id.come_company_txt1, "field 'mRaidersCar'", TextView.class);
    raidersCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one call, and they are not kept here
    // because unbind has no listener to remove from them.
    target.mOnlineTxt1 = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mOnlineTxt1'", TextView.class);
    target.mOnlineTxt2 = Utils.findRequiredViewAsType(source, R.id.loading1, "field 'mOnlineTxt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v2, "field 'mOnlineConsultation' and method 'onClick'");
    target.mOnlineConsultation = Utils.castView(view, R.id.v2, "field 'mOnlineConsultation'", RelativeLayout.class);
    onlineConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mComeCompanyTxt1 = Utils.findRequiredViewAsType(source, R.id.loading2, "field 'mComeCompanyTxt1'", TextView.class);
    target.mComeCompanyTxt2 = Utils.findRequiredViewAsType(source, R.id.tv_no_date, "field 'mComeCompanyTxt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_more, "field 'mComeCompany' and method 'onClick'");
    target.mComeCompany = Utils.castView(view, R.id.view_more, "field 'mComeCompany'", RelativeLayout.class);
    comeCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.customer_tv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'mViewMore' and method 'onClick'");
    target.mViewMore = Utils.castView(view, R.id.ok, "field 'mViewMore'", TextView.class);
    viewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNoDate = Utils.findRequiredViewAsType(source, R.id.go_flight_company_icon, "field 'mTvNoDate'", TextView.class);
    target.mLoading1 = Utils.findRequiredViewAsType(source, R.id.status, "field 'mLoading1'", TextView.class);
    // The last field takes the loading indicator type from the com.wang.avi library rather than a
    // TextView.
    target.mLoading2 = Utils.findRequiredViewAsType(source, R.id.insurance_text, "field 'mLoading2'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the check and the clearing below all use one reference.
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the views be collected while the fragment itself
    // stays alive.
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

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture target.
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

    // Clearing target last marks this binder as spent for the null check above.
    this.target = null;
  }
}
