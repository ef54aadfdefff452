// Stand-in for Kuaishou's UI-thread helper, which no registry serves.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public class bm {
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
