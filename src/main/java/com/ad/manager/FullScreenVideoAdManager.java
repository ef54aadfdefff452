package com.ad.manager;

import android.app.Activity;

import ad.manager.holder.pangle.FullScreenVideoAdHolder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.mitalia.buss.AdConfig;

/**
 * Loads and shows a full-screen video ad, reloading after each show.
 */
public class FullScreenVideoAdManager {
    private TTAdNative.FullScreenVideoAdListener adListener;
    private FullScreenVideoAdHolder holder;

    private Activity activity;

    private String posId;
    private boolean adReady;

    public FullScreenVideoAdManager(Activity activity) {
        this.activity = activity;

        // Uses feed slot 0 as the position ID.
        posId = AdConfig.getFeedId(0);
        if (AdConfig.isAdEnabled()) {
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
                // Load and cached callbacks both mark the ad ready, so onAdLoaded may run twice
                // for one ad.
                adReady = true;
                holder.fullScreenAd = ttFullScreenVideoAd;
                holder.onAdLoaded();
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                adReady = true;
                holder.fullScreenAd = ttFullScreenVideoAd;
                holder.onAdLoaded();
            }
        };
    }

    public void loadAd() {
        if (AdConfig.isAdEnabled()) {
            holder.loadAd(posId, 0);
        }
    }

    public void showAd() {
        if (AdConfig.isAdEnabled() && adReady ) {
            if (holder != null && holder.getAd() != null) {
                // Clears the ad after showing so it is played once; adReady stays true, so later
                // calls depend on getAd for the check.
                holder.fullScreenAd.showFullScreenVideoAd(activity);
                holder.fullScreenAd = null;
                loadAd();
            }
        }
    }
}
