// Stand-in for the MeiQia chat SDK's UI config and init (SDK not served): init reports success.
package com.meiqia.meiqiasdk.h;

import android.content.Context;

import com.meiqia.core.c.l;

public class g {
    public static boolean e;

    public static void a(Context context, String appKey, l listener) {
        listener.a("");
    }

    public static class a_2 {
        public static a_3 a;

        public enum a_3 {
            LEFT
        }
    }
}
