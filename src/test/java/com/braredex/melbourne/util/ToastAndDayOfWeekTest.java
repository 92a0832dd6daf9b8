/*
 * Checks two helpers. ToastUtils.showError toasts the server's message for an API error and the
 * network_error string for any other failure. DayOfWeekUtils.getDayOfWeek maps a timestamp to a
 * weekday string resource.
 */
package com.braredex.melbourne.util;

import static org.junit.Assert.assertEquals;

import com.braredex.AppTestCase;
import com.braredex.sydney.CustomApplication;
import com.braredex.sydney.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import rx.functions.Action1;
import rx.functions.Actions;

public class ToastAndDayOfWeekTest extends AppTestCase {

    private static void callFailing() {
        // The empty installationId makes the backend answer with code 5 and its message. That
        // error reaches onError, where showError picks the toast text.
        CustomApplication.instance.apiService.updateInstallation("1.0", "", "2", "")
                .subscribe(Actions.empty(), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        ToastUtils.showError(t);
                    }
                });
    }

    @Test
    public void apiErrorsShowTheirMessageOthersTheNetworkError() {
        callFailing();
        assertEquals("缺少installationId", ShadowToast.getTextOfLatestToast());
        // With the server stopped, the same request fails while connecting, so the toast falls
        // back to the network_error string.
        backend.stop();
        backend = null;
        callFailing();
        assertEquals(CustomApplication.instance.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dayNamesFollowTheDate() {
        String names = "";
        for (int day = 0; day < 7; day++) {
            // Starts at noon on 2017-04-30, a Sunday, and adds 86,400,000 ms per step, so the
            // seven names must run Sunday through Saturday.
            long time = DateUtil.parseDateTime("2017-04-30 12:00:00", "yyyy-MM-dd HH:mm:ss").getTime() + day * 86400000L;
            names += CustomApplication.instance.getString(DayOfWeekUtils.getDayOfWeek(time));
        }
        assertEquals("周日周一周二周三周四周五周六", names);
    }
}
