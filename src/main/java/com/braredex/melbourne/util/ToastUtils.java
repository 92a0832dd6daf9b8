/*
 * Shows short toasts from anywhere through one static application context, which register must
 * store before any show call. Each show method checks for it first and throws a
 * NullPointerException if it is missing.
 */
package com.braredex.melbourne.util;

import android.content.Context;
import android.widget.Toast;

import com.braredex.melbourne.network.ApiException;
import com.braredex.sydney.R;

public class ToastUtils {
    public static Context appContext;

    public static void register(Context app) {
        // The application context is kept rather than the given one, so a passed Activity is not
        // held by the static field.
        appContext = app.getApplicationContext();
    }

    private static void checkRegistered() {
        if (appContext == null)
            throw new NullPointerException("Must initial call ToastUtils.register(Context context) in your <? extends Application class>");
    }

    public static void showToast(String msg) {
        checkRegistered();
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(int strRes) {
        checkRegistered();
        Toast.makeText(appContext, strRes, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Throwable throwable) {
        checkRegistered();
        // Only an ApiException's own message reaches the user; any other throwable gets the
        // generic network error text, the same one showNetworkError uses.
        if (throwable instanceof ApiException) {
            showToast(throwable.getMessage());
        } else {
            Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showNetworkError() {
        checkRegistered();
        Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}
