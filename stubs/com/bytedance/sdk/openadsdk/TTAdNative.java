// Stand-in for the ad SDK's loader, which no registry serves: an ad service isn't rebuilt, so each
// request is answered at once with one placeholder ad built from it, or with an error when it
// names no code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    static final String TAG = "TTAdSdk";
    static final int ERROR_NO_CODE_ID = 40000;
    static final String ERROR_NO_CODE_ID_MSG = "the request has no code id";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private boolean hasCodeId(String kind, AdSlot adSlot) {
        Log.i(TAG, "load " + kind + " ad, code id " + adSlot.getCodeId());
        return !TextUtils.isEmpty(adSlot.getCodeId());
    }

    /**
     * The timeout argument is ignored here, whereas the real SDK uses it to bound how long a
     * splash load may take.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        if (!hasCodeId("splash", adSlot)) {
            listener.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG));
            return;
        }
        listener.onSplashLoadSuccess();
        listener.onSplashRenderSuccess(new CSJSplashAd(context));
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd("banner", "Banner ad", AdPlaceholder.BANNER, adSlot, listener);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd("feed", "Feed ad", AdPlaceholder.FEED, adSlot, listener);
    }

    private void loadExpressAd(String kind, String word, int color, AdSlot adSlot, NativeExpressAdListener listener) {
        if (!hasCodeId(kind, adSlot)) {
            listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            return;
        }
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, word, color, adSlot)));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (!hasCodeId("full screen video", adSlot)) {
            listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(adSlot.getCodeId());
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached(ad);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (!hasCodeId("reward video", adSlot)) {
            listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached(ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
