/*
 * Requests a banner express ad for a slot id in preload mode and delivers the load result to
 * loadListener. Once the public expressAd field holds an ad, bindInteraction attaches the
 * interaction listener and a dislike callback and stamps the time, and getExpressView returns the
 * ad's view. The order is requestBanner, then an ad assigned to expressAd, then bindInteraction.
 */
package app.ads.loader;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ads.init.AdManagerHolder;

public class NativeExpressAdHolder {

    private static final String TAG = "TMediationSDK_DEMO_" + NativeExpressAdHolder.class.getSimpleName();
    private Activity activity;
    private TTAdNative.NativeExpressAdListener loadListener;
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    private TTAdNative adNative;

    public TTNativeExpressAd expressAd;
    private String codeId;
    private long lastLoadTime = 0;

    private boolean shown = false;

    public NativeExpressAdHolder(final Activity activity,
                                 final TTAdNative.NativeExpressAdListener loadListener,
                                 final TTNativeExpressAd.ExpressAdInteractionListener interactionAdListener) {
        this.activity = activity;
        this.loadListener = loadListener;
        this.interactionListener = interactionAdListener;
        this.adNative = AdManagerHolder.getAdManager().createAdNative(this.activity);
    }

    /**
     * 加载 banner
     *
     * @param codeId  广告 id
     */
    private void loadBanner(String codeId) {
        // Asks for one ad whose express view accepted size is 300 by 75.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300F, 75F)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // Uses the banner express request rather than the feed one, and returns before any ad
        // arrives.
        adNative.loadBannerExpressAd(adSlot, loadListener);
    }

    /**
     * 绑定交互回调
     *
     */
    public void bindInteraction() {
        // lastLoadTime records when interaction was bound, not when the request was sent.
        lastLoadTime = System.currentTimeMillis();
        // expressAd is used without a null check here, so it must hold an ad before this method is
        // called.
        expressAd.setExpressInteractionListener(interactionListener);
        //dislike设置
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike option only logs, and the ad view is not removed in this
                // callback.
                Log.d(TAG, "banner closed");
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });

        expressAd.getInteractionType();
    }


    /**
     * 获取广告 view
     */
    public View getExpressView() {
        // Yields null until expressAd is set, so callers have to check before using the view.
        if (expressAd != null) return expressAd.getExpressAdView();
        return null;
    }

    /**
     * 加载广告
     *
     * @param codeId 广告位码
     */
    public void requestBanner(String codeId) {
        this.codeId = codeId;
        loadBanner(codeId);
    }

}
