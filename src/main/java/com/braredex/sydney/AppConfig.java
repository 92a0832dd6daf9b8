/*
 * Static settings: two SDK keys as constants, and the backend base URL, read from the system
 * property each time apiBaseUrl is called.
 */
package com.braredex.sydney;

/**
 * Keys of the SDKs and the address of the backend. The backend address is a setting of the
 * machine the app runs on: the system property "braredex.api", else the stand-in server on this
 * machine.
 */
public class AppConfig {
    public static final String meiqiaAppKey = "YOUR_MEIQIA_APP_KEY";

    public static final String wxAppId = "YOUR_WX_APP_ID";

    public static String apiBaseUrl() {
        return System.getProperty("braredex.api", "http://localhost:8765/");
    }
}
