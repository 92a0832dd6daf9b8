/*
 * Reads a channel tag from the manifest and never returns null.
 */
package com.braredex.sydney.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {
    /**
     * The "CHANNEL" meta-data of the manifest's application, or "" when there is none.
     */
    public static String getChannel(Context context) {
        try {
            // Without GET_META_DATA, metaData stays null.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // getString also yields null for a non-String value, such as numeric meta-data, which
            // falls through to "".
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
