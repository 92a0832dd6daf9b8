// Stand-in for LeanCloud's PushService (SDK not served): no push service here, so nothing to set.
package com.avos.avoscloud;

import android.content.Context;

public class PushService {
    /**
     * Does nothing, unlike LeanCloud, which sets the activity a push opens.
     */
    public static void setDefaultPushCallback(Context context, Class<?> cls) {
    }
}
