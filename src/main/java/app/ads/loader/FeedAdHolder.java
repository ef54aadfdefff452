/*
 * Requests a single native express feed ad for a slot id, sized to the screen width, and hands the
 * result to the listener given at construction. load never assigns expressAd. That public field is
 * only read back through getExpressAd.
 */
package app.ads.loader;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ads.init.AdManagerHolder;
import ad.manager.display.AdViewUtils;

public class FeedAdHolder {
    private static final String TAG = "FeedAdHolder";

    private Activity activity;
    private TTAdNative.NativeExpressAdListener listener;
    private TTAdNative adNative;

    public TTNativeExpressAd expressAd;
    private String codeId;
    private int slotType;

    public FeedAdHolder(final Activity activity, final TTAdNative.NativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The native loader is created once per holder and bound to this activity, so every load
        // call reuses it.
        this.adNative = AdManagerHolder.getAdManager().createAdNative(this.activity);
    }

    private void loadNative(String codeId) {
        // Accepted image size is the screen width from AdViewUtils by a height of 260, with render
        // control support switched on and one ad requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .supportRenderControl()
                .setImageAcceptedSize(AdViewUtils.getScreenWidth(activity), 260)
                .setAdCount(1)
                .build();
        // The request is asynchronous: the call returns at once and success or error arrives only
        // through listener.
        adNative.loadNativeExpressAd(adSlot, listener);
    }


    public TTNativeExpressAd getExpressAd() {
        return expressAd;
    }



    /**
     * 加载广告
     */
    public void load(final String codeId, final int slotType) {
        this.slotType = slotType;
        this.codeId = codeId;
        loadNative(codeId);
        Log.i(TAG, "laodAdWithCallback: " + codeId);
    }

}
