// Stand-in for the MeiQia chat SDK's manager (SDK not served): registering a client id reports success.
package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.c.o;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a(Context context) {
        return instance;
    }

    public void a(String clientId, o callback) {
        callback.a();
    }
}
