/*
 * Shows a horizontal list of RoomOrder items fetched by api.findOrders, plus entries that start
 * booking and company screens. The request is filtered by schoolType, firstSchoolId and
 * secondSchoolId. loadSearchHistory fills them from the searchSchoolHis list read through SpUtils,
 * and loadData sends whatever they hold at call time. initView creates findOrderAdapter, which
 * showOrderList depends on, before issuing the first request. Requests repeat on every resume and
 * on OrderBusinessRefreshEvent, which reloads the history first.
 */
package com.braredex.melbourne.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;
import com.braredex.melbourne.BaseFragment;
import com.braredex.melbourne.model.ApiResponse;
import com.braredex.flight.model.RoomOrder;
import com.braredex.melbourne.model.SearchHistoryItem;
import com.braredex.melbourne.event.OrderBusinessRefreshEvent;
import com.braredex.melbourne.ui.activity.BookCarActivity;
import com.braredex.melbourne.ui.activity.BookFlightActivity;
import com.braredex.melbourne.ui.activity.BookRentActivity;
import com.braredex.melbourne.ui.activity.CompanyListActivity;
import com.braredex.melbourne.ui.activity.OrderBusinessListActivity;
import com.braredex.flight.ui.adapter.FindOrderAdapter;
import com.braredex.melbourne.util.ListUtils;
import com.braredex.melbourne.util.SpUtils;
import com.braredex.melbourne.util.ToastUtils;
import com.braredex.sydney.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class Page4Fragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_more)
    TextView mViewMore;
    @BindView(R.id.ok)
    RelativeLayout mOnlineConsultation;
    @BindView(R.id.online_txt1)
    TextView mOnlineTxt1;
    @BindView(R.id.online_txt2)
    TextView mOnlineTxt2;
    @BindView(R.id.v2)
    RelativeLayout mComeCompany;
    @BindView(R.id.come_company_txt1)
    TextView mComeCompanyTxt1;
    @BindView(R.id.come_company_txt2)
    TextView mComeCompanyTxt2;
    @BindView(R.id.raiders_flight)
    TextView mRaidersFlight;
    @BindView(R.id.raiders_rent)
    TextView mRaidersRent;
    @BindView(R.id.raiders_car)
    TextView mRaidersCar;
    @BindView(R.id.load_bar1_tv)
    TextView mLoading1;
    @BindView(R.id.load_bar2)
    AVLoadingIndicatorView mLoading2;
    @BindView(R.id.tv_no_date)
    TextView mTvNoDate;
    /**
     * Created in initView; showOrderList replaces its whole order list on every successful
     * response.
     */
    private FindOrderAdapter findOrderAdapter;
    /**
     * Filter values sent with findOrders. They start empty and keep their last assigned value,
     * because loadSearchHistory only ever overwrites them.
     */
    public String schoolType = "";
    public String firstSchoolId = "";
    public String secondSchoolId = "";
    private List<SearchHistoryItem> searchHistory;

    /**
     * With one entry only the first id is taken; with two or more the first two are, and later
     * entries are ignored. An empty history leaves all three fields unchanged. An entry whose
     * schoolId is null skips its assignment and keeps the previous id, so history [id "12", null]
     * gives firstSchoolId "12" and leaves secondSchoolId as it was.
     */
    private void loadSearchHistory() {
        searchHistory = SpUtils.getList(getActivity(), "searchSchoolHis", SearchHistoryItem.class);
        int size = ListUtils.size(searchHistory);
        if (size >= 1 && size < 2) {
            schoolType = "school";
            if (searchHistory.get(0).schoolId != null) {
                firstSchoolId = searchHistory.get(0).schoolId;
            }
        } else if (size >= 2) {
            schoolType = "school";
            if (searchHistory.get(0).schoolId != null) {
                firstSchoolId = searchHistory.get(0).schoolId;
            }
            if (searchHistory.get(1).schoolId != null) {
                secondSchoolId = searchHistory.get(1).schoolId;
            }
        }
    }

    @Override protected void initData() {
        loadSearchHistory();
    }

    /**
     * The page number is used only to report a failure through onLoadError; the request depends
     * solely on the current filter fields. Both loading indicators are shown here and hidden again
     * in onError or onCompleted.
     */
    @Override public void loadData(final int page) {
        mLoading1.setVisibility(View.VISIBLE);
        mLoading2.show();

        api
                .findOrders(schoolType, firstSchoolId, secondSchoolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<List<RoomOrder>>>() {
                    @Override
                    public void onNext(ApiResponse<List<RoomOrder>> listApiResponse) {
                        // data may be empty or null and is passed on as is; onDataLoaded receives
                        // its count, for example 3 for three orders.
                        final List<RoomOrder> data = listApiResponse.data;
                        showOrderList(data);
                        onDataLoaded(ListUtils.size(data));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mLoading1.setVisibility(View.GONE);
                        mLoading2.hide();
                        onLoadError(page);
                        ToastUtils.showError(throwable);
                    }

                    @Override
                    public void onCompleted() {
                        mLoading1.setVisibility(View.GONE);
                        mLoading2.hide();
                    }
                });
    }

    /**
     * Every response replaces the adapter's orders. An empty result installs an empty list and
     * shows tv_no_date, so old orders never stay on screen.
     */
    void showOrderList(List<RoomOrder> data) {
        if (!ListUtils.isEmpty(data)) {
            findOrderAdapter.setOrders(data);
            mTvNoDate.setVisibility(View.GONE);
        } else {
            findOrderAdapter.setOrders(Collections.<RoomOrder>emptyList());
            mTvNoDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter is attached before requestData so the first response already has a list to fill.
     */
    @Override protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        findOrderAdapter = new FindOrderAdapter(getActivity());
        mRecyclerView.setAdapter(findOrderAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        requestData(0);
    }

    @OnClick({
            R.id.view_more, R.id.ok, R.id.online_txt1, R.id.online_txt2, R.id.come_company_txt1
            , R.id.v2
            , R.id.raiders_flight, R.id.raiders_rent, R.id.raiders_car
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.online_txt1://预订机票
                startActivity(new Intent(getActivity(), BookFlightActivity.class));
                break;
            case R.id.online_txt2:
                startActivity(new Intent(getActivity(), BookRentActivity.class));
                break;
            case R.id.come_company_txt1:
                startActivity(new Intent(getActivity(), BookCarActivity.class));
                break;
            case R.id.v2:
                showConsultation();
                break;
            case R.id.view_more:
                startActivity(new Intent(getActivity(), CompanyListActivity.class));
                break;
            case R.id.ok:
                startActivity(OrderBusinessListActivity.createIntent(getActivity()));
                break;
        }
    }

    /**
     * layoutId is set before delegating so the value is in place when BaseFragment.onCreateView
     * runs.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutId = R.layout.fragment_page1;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Reloads the history before requesting so the new filter ids go into the request; page 1 is
     * passed here, unlike the 0 used elsewhere.
     */
    @Subscribe
    public void onRefreshOrderBusinessEvent(OrderBusinessRefreshEvent orderBusinessRefreshEvent) {
        loadSearchHistory();
        requestData(1);
    }

    /**
     * Does not reload the history, so this request uses the filter values from the last
     * loadSearchHistory call.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestData(0);
    }
}
