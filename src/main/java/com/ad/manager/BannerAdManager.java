/*
 * Keeps one native express banner for an AppActivity and shows its view in the activity's
 * mBannerContainerLayout. The constructor reads the banner position id from AdConfig, builds the
 * load and interaction listeners, then passes them to a NativeExpressAdHolder. loadAd asks the
 * holder for a banner, the load listener swaps the new ad into the holder, and showBanner moves
 * the holder's view into the container. When ads are disabled, no listeners or holder are created,
 * and loadAd and showBanner do nothing.
 */
package com.ad.manager;

import android.util.Log;
import android.view.View;

import app.ads.loader.NativeExpressAdHolder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.utils.bm;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.mitalia.buss.AdConfig;

public class BannerAdManager {
    private static final String TAG = "BannerAdManager";

    private TTAdNative.NativeExpressAdListener adListener;
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    private NativeExpressAdHolder adHolder;
    private AppActivity activity;

    private String posId;

    public BannerAdManager(AppActivity activity) {
        this.activity = activity;

        // posId is read even when ads are disabled, but only loadAd uses it.
        posId = AdConfig.getBannerId();
        if (AdConfig.isAdEnabled()) {
            createListeners();
        }
        // createListeners must run before createHolder, because the holder receives the listener
        // fields at construction; in the reverse order it would get nulls.
        createHolder();
    }

    public void hideBanner() {
        bm.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.mBannerContainerLayout.setVisibility(View.INVISIBLE);
                // Hiding also requests the next banner through loadAd, so a fresh ad can replace
                // the current one before the next showBanner.
                loadAd();
            }
        });
    }

    public void createHolder() {
        if (AdConfig.isAdEnabled()) {
            adHolder = new NativeExpressAdHolder(activity, adListener, interactionListener);
        }
    }

    public void createListeners() {
        adListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves the current ad in the holder untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The previous ad is destroyed before it is replaced, so the holder keeps a single
                // ad, always the first one in the list.
                if (adHolder.expressAd != null) {
                    adHolder.expressAd.destroy();
                }
                adHolder.expressAd = ads.get(0);
                // 30 * 1000 gives 30000, which is passed as the slide interval.
                adHolder.expressAd.setSlideIntervalTime(30 * 1000);
                // Binding comes after the assignment, so the holder's expressAd already refers to
                // the new ad.
                adHolder.bindInteraction();
                Log.i(TAG, "load success!");
            }


        };

        interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i(TAG, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i(TAG, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i(TAG, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i(TAG, "渲染成功:width: " + width + "height:" + height);

            }
        };
    }

    public void loadAd() {
        if (AdConfig.isAdEnabled()) {
            // adHolder exists whenever ads were enabled at construction, which this same check
            // mirrors.
            adHolder.requestBanner(posId);
        }
    }

    public void showBanner(){
        if (AdConfig.isAdEnabled()) {
            if (adHolder != null) {
                bm.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        View bannerView = adHolder.getExpressView();
                        // Before any successful load there may be no view, and then the container
                        // is left as it was.
                        if (bannerView != null) {
                            // Clearing first keeps at most one banner view in the container.
                            activity.mBannerContainerLayout.removeAllViews();
                            activity.mBannerContainerLayout.addView(bannerView);
                            activity.mBannerContainerLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

}
