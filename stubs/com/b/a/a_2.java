// Stand-in for an unidentified logging library (not served): logs through android.util.Log.
package com.b.a;

import android.util.Log;

public class a_2 {
    private static final String TAG = "App";

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void c(Object object) {
        if (object instanceof Throwable) {
            Log.e(TAG, "", (Throwable) object);
        } else {
            Log.e(TAG, String.valueOf(object));
        }
    }
}
