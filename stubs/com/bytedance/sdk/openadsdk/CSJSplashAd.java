// Stand-in for the ad SDK's splash ad, which no registry serves: a placeholder view that, once
// shown with its listener set, counts down and closes.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {
    static final long COUNTDOWN_MILLIS = 3000;
    static final int CLOSE_BY_COUNTDOWN = 1;

    private final View view;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        view = AdPlaceholder.create(context, "Splash ad", AdPlaceholder.SPLASH,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    show();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }

    private void show() {
        listener.onSplashAdShow(this);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdClose(CSJSplashAd.this, CLOSE_BY_COUNTDOWN);
            }
        }, COUNTDOWN_MILLIS);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdClick(CSJSplashAd ad);
    }
}
