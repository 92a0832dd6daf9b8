/*
 * Holds the signed-in session in three static fields (user info, login info and cooperation
 * result), each mirrored as Gson JSON through SpUtils so it survives restarts. Setters write the
 * field and the stored JSON together, and getters return the cached field or lazily parse the
 * stored JSON into it. One class-wide lock guards all of them, and clearUserData wipes both
 * layers. The installation methods send the device's installation id and customer id to the app
 * server.
 */
package com.braredex.melbourne.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.SaveCallback;
import com.google.gson.Gson;
import com.braredex.sydney.CustomApplication;
import com.braredex.melbourne.model.ApiResponse;
import com.braredex.melbourne.model.CooperationResult;
import com.braredex.melbourne.model.LoginInfo;
import com.braredex.melbourne.model.UserInfo2;
import com.braredex.melbourne.ui.activity.WelNoLoginActivity;

import rx.Subscriber;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.Locale;

public class UserUtils {
    private static UserInfo2 userInfo;
    private static LoginInfo loginInfo;
    private static CooperationResult cooperationResult;

    /**
     * Tags the current push installation with the customer id when logged in and with a language
     * code, then saves it in the background. Only after a successful save does it pass the
     * installation id on and report it to the server on an I/O thread; a failed save skips both.
     */
    public static void updateInstallation(final Context context) {
        AVInstallation installation = AVInstallation.getCurrentInstallation();

        if (isLoggedIn()) {
            // Skipped when logged out, so any cust_id already on the installation object is left
            // as it was.
            installation.put("cust_id", getLoginInfo().customer.custId);
        }

        final Locale locale = context.getResources().getConfiguration().locale;
        String language;
        // Examples: zh-CN gives zh-Hans; zh-TW and zh-HK give zh-Hant; pt-BR and pt-PT both give
        // pt-PT; en-US gives just en.
        switch (locale.getLanguage()) {
            case "zh":
                if (TextUtils.equals(locale.getCountry(), "CN")) {
                    // 简体中文
                    language = "zh-Hans";
                } else {
                    // 繁体中文
                    language = "zh-Hant";
                }
                break;
            case "pt":
                language = "pt-PT";
                break;
            default:
                language = locale.getLanguage();
                break;
        }
        installation.put("language", language);
        installation.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                // A null exception means the save succeeded, and only then is the saved
                // installation id used.
                if (e == null) {
                    // 美洽
                    String installationId = installation.getInstallationId();
                    com.meiqia.core.a_2.a(context)
                            .a(installationId, new com.meiqia.core.c.o() {
                                @Override
                                public void a() {

                                }

                                @Override
                                public void a(int code, String message) {

                                }
                            });
                    // 更新installation id
                    cn.a.a.c_2.a(installation)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .flatMap(new Func1<Void, Observable<?>>() {
                                @Override
                                public Observable<?> call(Void aVoid) {
                                    String installationId = installation.getInstallationId();
                                    // The customer id falls back to an empty string when logged
                                    // out, so the request always carries a value for it.
                                    return CustomApplication.instance
                                            .apiService
                                            .updateInstallation(CustomApplication.instance
                                                    .appVersion, installationId, "2", UserUtils.getLoginInfo() != null ? UserUtils.getLoginInfo().customer.custId : "");
                                }
                            })
                            .subscribe(new Subscriber<Object>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onNext(Object o) {

                                }

                                @Override
                                public void onError(Throwable t) {
                                    // Failures of this report are only printed, and nothing
                                    // retries it.
                                    t.printStackTrace();
                                }
                            });
                } else {
                    com.b.a.a_2.c("UserUtils:" + e.toString());
                }
            }
        });
    }

    /**
     * Sends the installation id the installation already has, together with the customer id,
     * without saving the installation first; both the response and any error are discarded.
     */
    public static void syncInstallation() {
        CustomApplication.instance
                .apiService
                .updateInstallation(CustomApplication.instance
                        .appVersion, AVInstallation.getCurrentInstallation().getInstallationId(), "2", UserUtils.getLoginInfo() != null ? UserUtils.getLoginInfo().customer.custId : "")
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Session data is cleared before the login screen starts. NEW_TASK combined with CLEAR_TASK
     * empties the back stack, so Back cannot return to screens from the ended session.
     */
    public static void navigateToLogin(Activity activity) {
        UserUtils.clearUserData();
        Intent intent = new Intent(activity, WelNoLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Passing null stores Gson's "null" text, which the getter parses back to null, so the user
     * also reads as logged out after a restart; setLoginInfo and setCooperationResult behave the
     * same way.
     */
    public static void setUserInfo(UserInfo2 info) {
        synchronized (UserUtils.class) {
            userInfo = info;
            SpUtils.put(CustomApplication.instance, "user_info", new Gson().toJson(userInfo), "tust");
        }
    }

    public static void setLoginInfo(LoginInfo info) {
        synchronized (UserUtils.class) {
            loginInfo = info;
            SpUtils.put(CustomApplication.instance, "login_info", new Gson().toJson(loginInfo), "tust");
        }
    }

    public static void setCooperationResult(CooperationResult result) {
        synchronized (UserUtils.class) {
            cooperationResult = result;
            SpUtils.put(CustomApplication.instance, "applyCooperationResult", new Gson().toJson(result), "tust");
        }
    }

    /**
     * Returns true only when both user info and login info are present, in memory or in storage.
     * The getters take the same class lock again, which Java's reentrant monitors allow.
     */
    public static boolean isLoggedIn() {
        synchronized (UserUtils.class) {
            return getUserInfo() != null && getLoginInfo() != null;
        }
    }

    public static UserInfo2 getUserInfo() {
        synchronized (UserUtils.class) {
            // Storage is read only while the field is null, so changes made directly to the stored
            // JSON are not seen until clearUserData or a setter resets the field.
            if (userInfo != null) {
                return userInfo;
            } else {
                String userInfoJson = (String) SpUtils.get(CustomApplication.instance, "user_info", "", "tust");
                if (!TextUtils.isEmpty(userInfoJson)) {
                    // Unparseable JSON is printed and yields null without being cached, so every
                    // later call parses the stored text again.
                    try {
                        userInfo = new Gson().fromJson(userInfoJson, UserInfo2.class);
                        return userInfo;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
        }
    }

    /**
     * Same lazy load as getUserInfo, over the login_info key.
     */
    public static LoginInfo getLoginInfo() {
        synchronized (UserUtils.class) {
            if (loginInfo != null) {
                return loginInfo;
            } else {
                String loginInfoJson = (String) SpUtils.get(CustomApplication.instance, "login_info", "", "tust");
                if (!TextUtils.isEmpty(loginInfoJson)) {
                    try {
                        loginInfo = new Gson().fromJson(loginInfoJson, LoginInfo.class);
                        return loginInfo;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
        }
    }

    /**
     * Same lazy load as getUserInfo, over the applyCooperationResult key.
     */
    public static CooperationResult getCooperationResult() {
        synchronized (UserUtils.class) {
            if (cooperationResult != null) {
                return cooperationResult;
            } else {
                String cooperationResultJson = (String) SpUtils.get(CustomApplication.instance, "applyCooperationResult", "", "tust");
                if (!TextUtils.isEmpty(cooperationResultJson)) {
                    try {
                        cooperationResult = new Gson().fromJson(cooperationResultJson, CooperationResult.class);
                        return cooperationResult;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
        }
    }

    /**
     * Resets all three caches and their stored JSON under the same lock, so no getter can reload a
     * half-cleared session. It also drops the WaitForAddPrice entry, through the three-argument
     * SpUtils.remove unlike the other keys.
     */
    public static void clearUserData() {
        synchronized (UserUtils.class) {
            loginInfo = null;
            userInfo = null;
            cooperationResult = null;
            SpUtils.remove(CustomApplication.instance, "login_info", "tust");
            SpUtils.remove(CustomApplication.instance, "user_info", "tust");
            SpUtils.remove(CustomApplication.instance, "applyCooperationResult", "tust");
            SpUtils.remove(CustomApplication.instance, "WaitForAddPrice");
        }
    }
}
