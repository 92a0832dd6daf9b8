/*
 * Application entry point that builds shared services once per process and exposes them through
 * the static instance. initSdks sets instance first, then installs the RxJava error hooks and
 * creates the API service, the channel, the LeanCloud push setup, the Meiqia SDK, the user
 * manager, the WeChat API and Mapbox. Lifecycle callbacks registered afterwards keep a count of
 * started activities, which getActivityCount reads.
 */
package com.braredex.sydney;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.PushService;
import com.mapbox.mapboxsdk.Mapbox;
import com.meiqia.core.c.l;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.braredex.sydney.network.ApiService;
import com.braredex.sydney.ui.activity.MainActivity;
import com.braredex.sydney.util.AppInitializer;
import com.braredex.sydney.util.ChannelUtils;
import com.braredex.sydney.util.UserManager;

import rx.plugins.RxJavaPlugins;
import rx.functions.Action1;
import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaHooks;

public class CustomApplication extends MultiDexApplication {

    /**
     * Started activities minus stopped ones. Opening B from A runs B's onStart (count 2) before
     * A's onStop (count 1), so the count stays above zero while switching screens inside the app
     * and drops to 0 only when no activity is started.
     */
    private int activityCount = 0;

    public String appVersion = "";

    public String channel = "";

    public IWXAPI wxApi;

    public ApiService apiService;

    /**
     * Set at the start of initSdks; UserUtils, WXPayEntryActivity and the util classes reach the
     * shared fields through it, so it stays null until onCreate runs.
     */
    public static CustomApplication instance;

    public int getActivityCount() {
        return activityCount;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initSdks();

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void initSdks() {
        // Assigned first so that anything reached during the setup below already finds
        // CustomApplication.instance.
        instance = this;

        // 记录未处理的异常
        RxJavaHooks.setOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                com.b.a.a_2.c(throwable);
            }
        });

        // The default handling runs first through super, and then the throwable goes to the same
        // call as the hook above.
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                com.b.a.a_2.c(throwable);
            }
        });

        AppInitializer.init(instance);
        apiService = new ApiService();
        // Spaces are stripped, so a channel such as "my channel" becomes "mychannel".
        channel = ChannelUtils.getChannel(this).replace(" ", "");

        // LeanCloud must be initialized before the push callback below and before any
        // AVInstallation use, such as UserUtils.updateInstallation.
        AVOSCloud.initialize(this, "YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY");
        AVOSCloud.setDebugLogEnabled(false);

        // 美洽sdk初始化
        com.meiqia.meiqiasdk.h.g.a(this, AppConfig.meiqiaAppKey, new l() {
            @Override
            public void a(int code, String message) {
                com.b.a.a_2.a("MeiQia init failure");
            }

            @Override
            public void a(String clientId) {
                com.b.a.a_2.a("MeiQia init success");
            }
        });
        com.meiqia.meiqiasdk.h.g.a_2.a = com.meiqia.meiqiasdk.h.g.a_2.a_3.LEFT;
        com.meiqia.meiqiasdk.h.g.e = true;

        UserManager.init(instance);

        // 设置推送默认打开的页面
        PushService.setDefaultPushCallback(this, MainActivity.class);

        // 创建微信接口对象
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // 注册到微信
        wxApi.registerApp(AppConfig.wxAppId);

        com.h.a.b_2.a(true);
        com.h.a.b_2.b(false);

        // Mapbox takes its access token from the map_access_token string resource and must be set
        // up before any map view is created.
        Mapbox.getInstance(this, getString(R.string.map_access_token));
    }
}
