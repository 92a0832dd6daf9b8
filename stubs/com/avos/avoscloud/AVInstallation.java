// Stand-in for LeanCloud's AVInstallation (SDK not served): id made once and values saved on the device.
package com.avos.avoscloud;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AVInstallation {
    private static AVInstallation current;
    private final Map<String, Object> values = new HashMap<>();

    public static synchronized AVInstallation getCurrentInstallation() {
        if (current == null) {
            current = new AVInstallation();
        }
        return current;
    }

    private static SharedPreferences prefs() {
        return AVOSCloud.applicationContext.getSharedPreferences("AVInstallation", 0);
    }

    public synchronized String getInstallationId() {
        String id = prefs().getString("installationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs().edit().putString("installationId", id).apply();
        }
        return id;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Writes the values to local preferences and calls done(null) before returning, whereas
     * LeanCloud saves to its server in the background.
     */
    public void saveInBackground(SaveCallback callback) {
        getInstallationId();
        SharedPreferences.Editor editor = prefs().edit();
        synchronized (this) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        editor.apply();
        callback.done(null);
    }
}
