/*
 * Lists room orders in a horizontal RecyclerView and routes six clickable views to other screens.
 * Its views come from the @BindView fields, which a generated binding fills, and clicks reach
 * onClick through the ids listed in @OnClick. loadSearchHistory sets the three public query fields
 * from the stored "searchSchoolHis" list, both in initData and on each refresh event, and loadData
 * sends them to api.findOrders. Results arrive on the main thread, where showOrders fills the
 * adapter or shows the no-data text, and the loading views are hidden when the request ends.
 */
package com.braredex.flight.ui.fragment;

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
import com.braredex.melbourne.model.ApiResponse;
import com.braredex.flight.model.RoomOrder;
import com.braredex.melbourne.model.SearchHistoryItem;
import com.braredex.melbourne.event.OrderBusinessRefreshEvent;
import com.braredex.melbourne.BaseFragment;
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

/**
 * Shows room orders from api.findOrders, filtered by up to two school names taken from search
 * history. The list is reloaded on resume and when an OrderBusinessRefreshEvent arrives.
 */
public class Page4Fragment extends BaseFragment {

    /**
     * Each field is filled with the view whose id is in its annotation, and the names do not
     * always match the ids; for example, mRaidersRent comes from v1 and mLoading1 from tv_no_date.
     */
    @BindView(R.id.raiders_car)
    TextView mRaidersFlight;
    @BindView(R.id.v1)
    TextView mRaidersRent;
    @BindView(R.id.online_consultation)
    TextView mRaidersCar;

    @BindView(R.id.come_company_txt1)
    TextView mOnlineTxt1;
    @BindView(R.id.come_company_txt2)
    TextView mOnlineTxt2;
    @BindView(R.id.online_txt1)
    RelativeLayout mOnlineConsultation;

    @BindView(R.id.v2)
    TextView mComeCompanyTxt1;
    @BindView(R.id.view_more)
    TextView mComeCompanyTxt2;
    @BindView(R.id.online_txt2)
    RelativeLayout mComeCompany;

    /**
     * mRecyclerView is bound to loading2 and mViewMore to loading1; onClick switches on these ids,
     * not on the field names.
     */
    @BindView(R.id.loading2)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading1)
    TextView mViewMore;

    @BindView(R.id.ok)
    TextView mTvNoDate;
    @BindView(R.id.tv_no_date)
    TextView mLoading1;
    @BindView(R.id.inputView)
    AVLoadingIndicatorView mLoading2;

    /**
     * Created in initView and used by showOrders, so it is null until initView has run.
     */
    private FindOrderAdapter orderAdapter;
    /**
     * Replaced on each loadSearchHistory call and read only there.
     */
    private List<SearchHistoryItem> searchHistory;
    public String schoolType = "";//学校的搜索
    /**
     * Keeps its empty default until loadSearchHistory finds a non-null name at that position, and
     * is passed to api.findOrders as it stands.
     */
    public String firstSchoolName = "";
    public String secondSchoolName = "";

    @Override
    protected void initData() {
        loadSearchHistory();
    }

    @Override
    protected void initView() {
        // Horizontal and not reversed, so orders scroll sideways in the order the adapter holds
        // them.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        orderAdapter = new FindOrderAdapter(getActivity());
        mRecyclerView.setAdapter(orderAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // requestData is inherited; the first load starts here, after the adapter exists.
        requestData(0);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before calling super so the base onCreateView sees this layout id.
        layoutId = R.layout.fragment_flight_page4;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the current query fields; the search history is not re-read
        // here.
        requestData(0);
    }

    @Subscribe
    public void onRefreshOrderBusinessEvent(OrderBusinessRefreshEvent event) {
        // Re-reads the search history first so the request that follows uses the updated school
        // names.
        loadSearchHistory();
        requestData(1);
    }

    /**
     * The page number is not sent to the api; it is passed only to onLoadError. The loading views
     * shown here are hidden again when the request completes or fails.
     */
    @Override
    public void loadData(final int page) {
        mLoading1.setVisibility(View.VISIBLE);
        mLoading2.show();
        // subscribeOn runs the network call on the io scheduler, and observeOn brings every
        // callback back to the main thread, which the view updates inside them need.
        api.findOrders(schoolType, firstSchoolName, secondSchoolName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<List<RoomOrder>>>() {
                    @Override
                    public void onNext(ApiResponse<List<RoomOrder>> response) {
                        // response.data is passed on unchecked; showOrders chooses between showing
                        // the list and showing the no-data text.
                        List<RoomOrder> orders = response.data;
                        showOrders(orders);
                        // The count of orders returned is reported through onDataLoaded.
                        onDataLoaded(ListUtils.size(orders));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // RxJava ends a stream with either onError or onCompleted, not both, so
                        // both paths hide the loading views.
                        mLoading1.setVisibility(View.GONE);
                        mLoading2.hide();
                        // page is used only here, handed back to onLoadError.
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
    void showOrders(List<RoomOrder> orders) {
        if (!ListUtils.isEmpty(orders)) {
            orderAdapter.setOrders(orders);
            mTvNoDate.setVisibility(View.GONE);
        } else {
            // Given an immutable empty list rather than the input, so the adapter shows nothing
            // and must not add to it.
            orderAdapter.setOrders(Collections.<RoomOrder>emptyList());
            mTvNoDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists the same six ids the binding class registers listeners on; a click from any other view
     * would fall through the switch and do nothing.
     */
    @OnClick({R.id.raiders_car, R.id.v1, R.id.online_consultation, R.id.online_txt1, R.id.online_txt2, R.id.loading1})
    public void onClick(View view) {
        switch (view.getId()) {

            // raiders_car opens flight booking, v1 rent booking and online_consultation car
            // booking, matching the fields mRaidersFlight, mRaidersRent and mRaidersCar.
            case R.id.raiders_car:
                startActivity(new Intent(getActivity(), BookFlightActivity.class));
                break;
            case R.id.v1:
                startActivity(new Intent(getActivity(), BookRentActivity.class));
                break;
            case R.id.online_consultation:
                startActivity(new Intent(getActivity(), BookCarActivity.class));
                break;
            // online_txt1 is the view bound to mOnlineConsultation; it opens no screen here and is
            // handled by showConsultation.
            case R.id.online_txt1:
                showConsultation();
                break;
            case R.id.online_txt2:
                startActivity(new Intent(getActivity(), CompanyListActivity.class));
                break;
            // loading1 is the view bound to mViewMore.
            case R.id.loading1:
                startActivity(OrderBusinessListActivity.createIntent(getActivity()));
                break;


        }

    }

    // Takes up to the two most recent school searches as query parameters.
    private void loadSearchHistory() {
        // The names below come from the first two entries of this list.
        searchHistory = SpUtils.getList(getActivity(), "searchSchoolHis", SearchHistoryItem.class);
        int size = ListUtils.size(searchHistory);
        // Exactly one entry sets only firstSchoolName. For example, history [A] gives schoolType
        // "school" and firstSchoolName A.
        if (size >= 1 && size < 2) {
            schoolType = "school";
            // A null name leaves the field at its previous value.
            if (searchHistory.get(0).name != null) {
                firstSchoolName = searchHistory.get(0).name;
            }
        } else if(size >=2) {
            schoolType = "school";
            if (searchHistory.get(0).name != null) {
                firstSchoolName = searchHistory.get(0).name;
            }
            if (searchHistory.get(1).name != null) {
                secondSchoolName = searchHistory.get(1).name;
            }
        }
    }
}
