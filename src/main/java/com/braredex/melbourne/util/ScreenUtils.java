/*
 * Density scales dp to pixels: 16 dp at density 2.0 is 32 px.
 */
package com.braredex.melbourne.util;

import android.content.Context;

public class ScreenUtils {
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
