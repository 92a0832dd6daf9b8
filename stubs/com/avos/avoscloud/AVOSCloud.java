// Stand-in for LeanCloud's AVOSCloud (SDK not served): keeps the application context for AVInstallation.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {
    static Context applicationContext;

    public static void initialize(Context context, String appId, String appKey) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * Ignores the flag, unlike LeanCloud, which switches SDK debug logging.
     */
    public static void setDebugLogEnabled(boolean enabled) {
    }
}
