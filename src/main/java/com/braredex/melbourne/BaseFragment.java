/*
 * Shared lifecycle for the app's fragments. onCreate takes the API service from the application
 * and joins the event bus when the class has @Subscribe methods, using BaseActivity's check.
 * onCreateView inflates layoutId, binds it with ButterKnife and calls initData, then initView.
 * requestData leads to loadData, which each page overrides, and onDataLoaded and onLoadError both
 * close the lazily created progress dialog. onDestroy closes that dialog and leaves the bus.
 */
package com.braredex.melbourne;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.braredex.sydney.CustomApplication;
import com.braredex.sydney.network.ApiService;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's pages. A page sets layoutId before calling super.onCreateView, which inflates
 * and binds it, then runs initData and initView.
 */
public class BaseFragment extends Fragment {
    /**
     * The subclass must set this before calling super.onCreateView, because it names the layout
     * that gets inflated.
     */
    protected int layoutId;
    protected EventBus eventBus = EventBus.getDefault();
    protected ApiService api;
    private ProgressDialog dialog;
    /**
     * Kept so that onDestroy unregisters only a fragment that onCreate registered.
     */
    private boolean subscribed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = CustomApplication.instance.apiService;
        subscribed = BaseActivity.registerIfSubscriber(eventBus, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, view);
        // initData runs before initView here, which is the reverse of BaseActivity's order.
        initData();
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        // A dialog still showing is closed before the fragment goes away.
        hideLoading();
        if (subscribed) {
            eventBus.unregister(this);
        }
        super.onDestroy();
    }

    protected void initData() {
    }

    protected void initView() {
    }

    public void requestData(int page) {
        // This is the load entry point; loadData is empty here, and pages override it to fill
        // their views.
        loadData(page);
    }

    public void loadData(int page) {
    }

    public void onDataLoaded(int count) {
        // Both the success and the error callback end by closing the dialog, and neither count nor
        // page is used here.
        hideLoading();
    }

    public void onLoadError(int page) {
        hideLoading();
    }

    public void showLoading() {
        // The dialog is created on first use against the current activity and reused after that.
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        dialog.show();
    }

    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Opens the online consultation chat.
     */
    public void showConsultation() {
        startActivity(new Intent(getActivity(), MQConversationActivity.class));
    }
}
