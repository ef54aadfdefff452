// Stand-in for the ad SDK's entry point, which no registry serves: initialising it with an app id
// makes the manager that the app's ads are loaded through.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static TTAdManager adManager;

    public static void init(Context context, String appId) {
        Log.i(TTAdNative.TAG, "init, app id " + appId);
        adManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
