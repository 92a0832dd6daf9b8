/*
 * Receives WeChat payment results. The shared WeChat API hands each incoming intent to this
 * activity as its handler. onResp shows the outcome on screen, posts a WxPayResult on the event
 * bus and closes the page.
 */
package com.braredex.melbourne.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.braredex.sydney.CustomApplication;
import com.braredex.melbourne.BaseActivity;
import com.braredex.melbourne.event.WxPayResult;
import com.braredex.sydney.R;

public class WXPayEntryActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {
    private IWXAPI wxApi;

    @BindView(R.id.page_num)
    ImageView wxZhifuIcon;

    @BindView(R.id.tv_house_title)
    TextView wxZhifuTxt;

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        wxZhifuIcon = findViewById(R.id.page_num);
        wxZhifuTxt = findViewById(R.id.tv_house_title);
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.pay_result);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(android.support.v4.R.layout.notification_template_part_time);

        // The API object comes from CustomApplication, which creates and registers it at startup;
        // handleIntent then calls back onReq or onResp on this activity.
        wxApi = CustomApplication.instance.wxApi;
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first so that later getIntent calls see the new result intent rather than
        // the one that launched the page.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        WxPayResult result = new WxPayResult();
        // 5: 微信支付的回调类型
        if (resp.getType() == 5) {
            // errCode 0 becomes result code 0 (success), -1 becomes 1 (failed) and -2 becomes 2
            // (cancelled). Any other errCode leaves the text and the result fields as they were,
            // yet the result is still posted.
            if (resp.errCode == 0) {
                wxZhifuTxt.setText(context.getString(R.string.pay_success));
                result.message = getString(R.string.pay_success);
                result.code = 0;
            } else if (resp.errCode == -1) {
                wxZhifuTxt.setText(context.getString(R.string.pay_failed));
                result.message = getString(R.string.pay_failed);
                result.code = 1;
            } else if (resp.errCode == -2) {
                wxZhifuTxt.setText(context.getString(R.string.pay_cancel));
                result.message = getString(R.string.pay_cancel);
                result.code = 2;
            }
        } else {
            // Any response that is not a payment response is reported as a failure with code 1.
            wxZhifuTxt.setText(context.getString(R.string.pay_failed));
            result.message = getString(R.string.pay_failed);
            result.code = 1;
        }
        // One event is posted per response, and then the page closes.
        eventBus.post(result);
        finish();
    }

    @Override
    public void onStatusChanged(int newStatus) {
    }
}
