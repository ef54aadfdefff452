/*
 * Sends an asynchronous reward video request for a slot id in normal load mode, with a fixed
 * reward amount and name. The result goes to the listener given at construction.
 */
package app.ads.loader;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;

import app.ads.init.AdManagerHolder;

public class RewardVideoLoader {

    private Activity activity;
    private TTAdNative.RewardVideoAdListener listener;
    private TTAdNative adNative;

    private String codeId;
    private int loadType;

    public RewardVideoLoader(final Activity activity, final TTAdNative.RewardVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        // One native loader per instance, bound to the activity passed in.
        this.adNative = AdManagerHolder.getAdManager().createAdNative(this.activity);
    }

    /**
     * Load mode here is LOAD, while the other holders in this package request with PRELOAD.
     */
    private void loadRewardAd(String codeId) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setRewardAmount(123)//奖励的数量
                .setRewardName("金币")//奖励的名称
                .build();
        //请求广告，调用激励视频广告异步请求接口
        adNative.loadRewardVideoAd(adSlot, listener);
    }


    /**
     * 加载广告
     */
    public void load(final String codeId, final int loadType) {
        this.loadType = loadType;
        this.codeId = codeId;
        // Each call sends a fresh request built only from codeId.
        loadRewardAd(codeId);
    }

}
