/*
 * Start-up steps needing the application: the toast helper is registered first, then the app's own
 * package info is read.
 */
package com.braredex.sydney.util;

import android.content.pm.PackageManager;

import com.braredex.melbourne.util.ToastUtils;
import com.braredex.sydney.CustomApplication;

public class AppInitializer {
    /**
     * Registers the toast helper and reads the version name that is sent with the installation.
     */
    public static void init(CustomApplication app) {
        ToastUtils.register(app);
        try {
            app.appVersion = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure appVersion keeps whatever value it had.
            e.printStackTrace();
        }
    }
}
