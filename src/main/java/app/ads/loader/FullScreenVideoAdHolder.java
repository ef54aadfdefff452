/*
 * Loads a full-screen video ad for a slot id in preload mode with deep links allowed, and reports
 * the outcome to the listener given at construction. The public fullScreenAd field is not set by
 * load. bindInteraction only attaches a listener once that field holds an ad, and every callback
 * in that listener does nothing.
 */
package app.ads.loader;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.ads.init.AdManagerHolder;

public class FullScreenVideoAdHolder {
    private static final String TAG = "FullScreenVideoAdHolder";

    private Activity activity;
    private TTAdNative.FullScreenVideoAdListener listener;
    private TTAdNative adNative;

    public TTFullScreenVideoAd fullScreenAd;
    private String codeId;
    private int type;

    public FullScreenVideoAdHolder(final Activity activity, final TTAdNative.FullScreenVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.adNative = AdManagerHolder.getAdManager().createAdNative(this.activity);
    }

    private void loadFullScreen(String codeId, int type) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // Asynchronous: the loaded ad or the error reaches listener later, never a return value of
        // this method.
        adNative.loadFullScreenVideoAd(adSlot, listener);
    }

    public TTFullScreenVideoAd getFullScreenAd() {
        return fullScreenAd;
    }

    /** 设置全屏视频交互回调 */
    public void bindInteraction() {
        // With no ad held there is nothing to attach a listener to, so the call does nothing.
        if (fullScreenAd == null) return;

        // Every callback below is empty, so show, bar click, close, completion and skip events are
        // received but have no effect here.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() { }

            @Override
            public void onAdVideoBarClick() { }

            @Override
            public void onAdClose() { }

            @Override
            public void onVideoComplete() { }

            @Override
            public void onSkippedVideo() { }

        });
    }

    /**
     * 加载广告
     */
    public void load(final String codeId, final int type) {
        this.type = type;
        this.codeId = codeId;

        Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
        loadFullScreen(codeId, type);
    }

}
