/*
 * Loads and plays full-screen video ads through a FullScreenVideoAdHolder, using AdConfig's
 * interstitial position id. The listener stores each loaded or cached ad in holder.fullScreenAd
 * and sets adReady. showAd plays the stored ad, clears it and starts the next load right away.
 * Nothing plays until loadAd has been called and a callback has delivered an ad.
 */
package com.ad.manager;

import android.app.Activity;

import app.ads.loader.FullScreenVideoAdHolder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.mitalia.buss.AdConfig;

public class FullScreenVideoAdManager {
    private TTAdNative.FullScreenVideoAdListener adListener;
    private FullScreenVideoAdHolder holder;

    private Activity activity;

    private String posId;
    private boolean adReady;

    public FullScreenVideoAdManager(Activity activity) {
        this.activity = activity;

        posId = AdConfig.getInterstitialId();
        if (AdConfig.isAdEnabled()) {
            // The listener is built before the holder, because the holder receives adListener when
            // it is created.
            createListener();
        }
        createHolder();
    }

    private void createHolder() {
        if (AdConfig.isAdEnabled()) {
            holder = new FullScreenVideoAdHolder(activity, adListener);
        }
    }

    public void createListener() {
        adListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Load and cached callbacks both mark the ad ready, so bindInteraction may run
                // twice for one ad.
                adReady = true;
                holder.fullScreenAd = ttFullScreenVideoAd;
                holder.bindInteraction();
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                adReady = true;
                holder.fullScreenAd = ttFullScreenVideoAd;
                holder.bindInteraction();
            }
        };
    }

    public void loadAd() {
        if (AdConfig.isAdEnabled()) {
            holder.load(posId, 0);
        }
    }

    public void showAd() {
        if (AdConfig.isAdEnabled() && adReady ) {
            if (holder != null && holder.getFullScreenAd() != null) {
                // Clears the ad after showing so it is played once; adReady stays true, so later
                // calls depend on getFullScreenAd for the check.
                holder.fullScreenAd.showFullScreenVideoAd(activity);
                holder.fullScreenAd = null;
                // Reloading after each show keeps the next ad coming for a later showAd call.
                loadAd();
            }
        }
    }
}
