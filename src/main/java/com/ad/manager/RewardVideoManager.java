/*
 * Drives reward video ads for an activity and reports their state to the JS side as AD_SERVICE
 * events. Load callbacks set rewardVideoLoaded and rewardVideoAd and emit type videoload, and
 * showRewardVideo attaches the playback listeners, which emit type videoshow. Those two fields are
 * the state shared between loading and showing. The expected order is to construct the manager,
 * call reloadRewardVideo, and wait for a load callback. showRewardVideo can then play the ad once
 * before another reload is needed. When AdConfig reports ads disabled, no listeners or loader are
 * created and the public methods do nothing.
 */
package com.ad.manager;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ads.loader.RewardVideoLoader;
import org.mitalia.buss.AdConfig;
import org.mitalia.buss.b.JsEventEmitter;

public class RewardVideoManager {
    /**
     * Set only by callbacks that deliver an ad object, and cleared after a show; showRewardVideo
     * needs it non-null.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * True after any load or cache callback and false after an error or a show. It can be true
     * while rewardVideoAd is still null if only the no-argument cache callback has fired.
     */
    private boolean rewardVideoLoaded;
    private RewardVideoLoader rewardVideoLoader;
    /**
     * Both listeners emit the same videoshow events, so a replay is reported to the JS side just
     * like a first play.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    private TTRewardVideoAd.RewardAdInteractionListener rewardPlayAgainListener;

    private Activity activity;
    private String codeId;
    public RewardVideoManager(final Activity activity) {
        this.activity = activity;
        // This slot id is the one reloadRewardVideo requests.
        codeId = AdConfig.getRewardId();

        // Listeners exist only when ads are enabled, and showRewardVideo checks the same flag
        // before attaching them.
        if (AdConfig.isAdEnabled()) {
            initListeners();
        }
        // createLoader checks the flag itself, so with ads disabled no loader is built and
        // rewardVideoLoader stays null.
        createLoader();
    }

    /**
     * 创建激励视频加载器并设置加载回调
     */
    public void createLoader() {
        if (AdConfig.isAdEnabled()) {
            Log.e("RewardVideoSDK", "load RewardVideo TTAdRewardManager activity"+activity.toString());
            Log.e("RewardVideoSDK", "RewardVideo " + activity.getClass().getSuperclass().getSimpleName());
            // Every load outcome is sent as an AD_SERVICE event of type videoload with errCode as
            // a quoted string. For example, an error yields {"errCode": "-1","type": "videoload"}
            // and success yields "0".
            rewardVideoLoader = new RewardVideoLoader(activity, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // Any older rewardVideoAd is left in place, but with the flag false
                    // showRewardVideo will not show it.
                    rewardVideoLoaded = false;
                    Log.e("RewardVideoSDK", "load RewardVideo TTAdRewardManager ad error : " + code + ", " + message);
                    JsEventEmitter.emitEvent("AD_SERVICE", "{\"errCode\": \"" + -1 + "\",\"type\": \"videoload\"}");

                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    rewardVideoLoaded = true;
                    rewardVideoAd = ad;
                    Log.e("RewardVideoSDK", "load RewardVideo ad success !");
                    // If the SDK also calls a cache callback for the same request, the JS side
                    // receives errCode 0 more than once.
                    JsEventEmitter.emitEvent("AD_SERVICE", "{\"errCode\": \"" + 0 + "\",\"type\": \"videoload\"}");
                }

                @Override
                public void onRewardVideoCached() {
                    rewardVideoLoaded = true;
                    Log.d("RewardVideoSDK", "onRewardVideoCached....缓存成功");
                    JsEventEmitter.emitEvent("AD_SERVICE", "{\"errCode\": \"" + 0 + "\",\"type\": \"videoload\"}");
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                    rewardVideoLoaded = true;
                    Log.d("RewardVideoSDK", "onRewardVideoCached....缓存成功");
                    // Replaces the ad stored by onRewardVideoAdLoad with the cached instance.
                    rewardVideoAd = ttRewardVideoAd;
                    JsEventEmitter.emitEvent("AD_SERVICE", "{\"errCode\": \"" + 0 + "\",\"type\": \"videoload\"}");
                }
            });
        }

    }

    /**
     * Completion maps to errCode 0, and both playback error and skip map to errCode -1, all under
     * type videoshow. Close, bar click, reward verify and reward arrival emit nothing.
     */
    public void initListeners() {
        rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("RewardVideoSDK", "onRewardedAdShow");
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onVideoComplete() {
                Log.d("RewardVideoSDK", "onVideoComplete, errCode: " );
                // Completion is the only success signal the JS side gets for a show; reward
                // callbacks are not forwarded.
                JsEventEmitter.emitEvent("AD_SERVICE", "{\"errCode\": \"" + 0 + "\",\"type\": \"videoshow\"}");
            }

            @Override
            public void onVideoError() {
                JsEventEmitter.emitEvent("AD_SERVICE", "{\"errCode\": \"" + -1 + "\",\"type\": \"videoshow\"}");
                Log.d("RewardVideoSDK", "onRewardedAdShowFail, errCode: " );
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

            }

            @Override
            public void onSkippedVideo() {
                Log.d("RewardVideoSDK", "onSkippedVideo, errCode: ");
                // Skipping is reported exactly like a playback error, with errCode -1.
                JsEventEmitter.emitEvent("AD_SERVICE", "{\"errCode\": \"" + -1 + "\",\"type\": \"videoshow\"}");
            }
        };


        // Same event mapping as rewardInteractionListener, attached for replays of the ad.
        rewardPlayAgainListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("RewardVideoSDK", "onRewardedAdShow");
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onVideoComplete() {
                Log.d("RewardVideoSDK", "onVideoComplete" );
                JsEventEmitter.emitEvent("AD_SERVICE", "{\"errCode\": \"" + 0 + "\",\"type\": \"videoshow\"}");
            }

            @Override
            public void onVideoError() {
                JsEventEmitter.emitEvent("AD_SERVICE", "{\"errCode\": \"" + -1 + "\",\"type\": \"videoshow\"}");
                Log.d("RewardVideoSDK", "onRewardedAdShowFail, errCode: ");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

            }

            @Override
            public void onSkippedVideo() {
                Log.d("RewardVideoSDK", "onSkippedVideo, errCode: " );
                JsEventEmitter.emitEvent("AD_SERVICE", "{\"errCode\": \"" + -1 + "\",\"type\": \"videoshow\"}");
            }
        };
    }

    /**
     * 重新加载视频广告
     */
    public void reloadRewardVideo() {
        // With ads disabled the call does nothing. Otherwise the outcome arrives later through the
        // loader callbacks, not from this method.
        if (AdConfig.isAdEnabled()) {
            // rewardVideoLoader is only assigned by createLoader while ads are enabled, so that
            // must have run first.
            rewardVideoLoader.load(codeId, 0);
        }
    }

    /**
     * 显示激励视频广告
     */
    public void showRewardVideo() {
        // A shown ad is used up: both are cleared below, so a later call shows nothing until a new
        // load completes.
        if (AdConfig.isAdEnabled() && rewardVideoLoaded && rewardVideoAd != null) {

            // Listeners are attached before showRewardVideoAd so events from this playback reach
            // them.
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            rewardVideoAd.setRewardPlayAgainInteractionListener(rewardPlayAgainListener);

            // Download progress for the advertised app is only logged, and none of it is sent to
            // the JS side.
            rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                }
            });
            // Nothing here starts the next load, so reloadRewardVideo has to be called again
            // before another show can succeed.
            rewardVideoAd.showRewardVideoAd(activity);
            rewardVideoLoaded = false;
            rewardVideoAd = null;
        }

    }
}
