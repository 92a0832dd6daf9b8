/*
 * Drives WXPayEntryActivity with the type and error-code extras read through BaseResp's keys. For
 * each answer it checks that the outcome text is shown, that exactly one WxPayResult with the
 * matching code and message is posted on the default EventBus, and that the activity finishes. The
 * test registers itself as a subscriber so onPay collects posts, and pay() clears that list,
 * creates the activity and checks all four things together.
 */
package com.braredex.melbourne.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.braredex.AppTestCase;
import com.braredex.melbourne.event.WxPayResult;
import com.braredex.sydney.CustomApplication;
import com.braredex.sydney.R;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class WXPayEntryActivityTest extends AppTestCase {
    /**
     * Filled by onPay and emptied at the start of each pay(), so the size check counts only the
     * current activity's post.
     */
    private final List<WxPayResult> posted = new ArrayList<>();

    @Subscribe
    public void onPay(WxPayResult result) {
        posted.add(result);
    }

    private void pay(Intent intent, String text, int code) {
        posted.clear();
        // Only create() is run, so the result must be shown, posted and finish() called while the
        // activity is being created.
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, intent).create();
        WXPayEntryActivity activity = controller.get();
        assertEquals(text, ((TextView) activity.findViewById(R.id.tv_house_title)).getText().toString());
        assertEquals(1, posted.size());
        assertEquals(code, posted.get(0).code);
        assertEquals(text, posted.get(0).message);
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    private static Intent answer(int type, int errCode) {
        return new Intent(CustomApplication.instance, WXPayEntryActivity.class)
                .putExtra(BaseResp.KEY_TYPE, type).putExtra(BaseResp.KEY_ERR_CODE, errCode);
    }

    @Test
    public void eachAnswerShowsItsTextPostsItsCodeAndCloses() {
        // Unregistered in finally, so a failed assertion does not leave this instance on the
        // default bus for later tests.
        EventBus.getDefault().register(this);
        try {
            // Type 5 with errCode 0, -1 and -2 gives success, failure and cancel, with codes 0, 1
            // and 2. Any other type, or an intent with no extras, counts as failure with code 1.
            pay(answer(5, 0), "支付成功", 0);
            pay(answer(5, -1), "支付失败", 1);
            pay(answer(5, -2), "支付已取消", 2);
            pay(answer(1, 0), "支付失败", 1);
            pay(new Intent(CustomApplication.instance, WXPayEntryActivity.class), "支付失败", 1);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
