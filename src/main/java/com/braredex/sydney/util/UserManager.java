/*
 * Start-up step that hands the application to UserUtils to update this device's installation.
 */
package com.braredex.sydney.util;

import com.braredex.melbourne.util.UserUtils;
import com.braredex.sydney.CustomApplication;

public class UserManager {
    /**
     * Registers this device's push installation, with the user's id when one is logged in.
     */
    public static void init(CustomApplication app) {
        UserUtils.updateInstallation(app);
    }
}
