/*
 * Shows a native express feed ad in a bottom-aligned container that it lays over the activity's
 * content. The constructor reads feed id 0 from AdConfig and creates the listeners. When ads are
 * enabled, it also adds the container views and a FeedAdHolder that holds the load listener.
 * loadAd asks the holder to load, and the load listener keeps the first returned ad in
 * holder.expressAd. showAd makes that ad's view visible, attaches interactionListener and calls
 * render, and the render-success callback then moves the view into adContainer. hideAd only
 * toggles the ad view's visibility.
 */
package com.ad.manager;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ad.manager.display.AdViewUtils;
import app.ads.loader.FeedAdHolder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.utils.bm;

import java.util.List;

import org.mitalia.buss.AdConfig;

public class FeedAdManager {
    private TTAdNative.NativeExpressAdListener adListener;
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    private TTNativeAd.AdInteractionListener nativeAdListener;

    private FeedAdHolder holder;

    private Activity activity;

    public LinearLayout rootLayout;
    public RelativeLayout adContainer;

    private String posId;

    public FeedAdManager(Activity activity) {
        this.activity = activity;

        posId = AdConfig.getFeedId(0);
        if (AdConfig.isAdEnabled()) {
            createListeners();
        }
        createHolder();
    }

    private void createHolder() {
        if (AdConfig.isAdEnabled()) {
            // addContainer is public and adds a new root layout on every call, so calling it again
            // would stack another container over the activity.
            addContainer();
            holder = new FeedAdHolder(activity, adListener);
        }
    }

    public void addContainer(){
        // adContainer spans the full width and wraps its height, while rootLayout fills the
        // content area and uses bottom gravity to push its child down.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        rootLayoutParams.gravity = Gravity.BOTTOM;
        rootLayout = new LinearLayout(activity);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.BOTTOM);
        // addContentView places rootLayout on top of the existing content instead of replacing it.
        activity.addContentView(rootLayout, rootLayoutParams);

        adContainer = new RelativeLayout(activity);
        // Centers the ad view horizontally inside the container.
        adContainer.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        rootLayout.addView(adContainer, relativeLayoutParams);
    }

    public void hideAd() {
        if (!AdConfig.isAdEnabled()) {
            return;
        }
        bm.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because it changes view visibility.
                TTNativeExpressAd expressAd = holder.getExpressAd();
                // Until a load has finished there is no ad, so an error is logged and nothing is
                // hidden.
                if (expressAd == null) {
                    Log.e("MediationFeedSDK", "请先加载广告或等待广告加载完毕后再调用show方法");
                    return;
                }
                // Only the view is hidden; the ad stays in the holder, so showAd can make it
                // visible again without reloading.
                expressAd.getExpressAdView().setVisibility(View.INVISIBLE);
            }
        });
    }

    public void createListeners(){
        adListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("MediationFeedSDK", "feed load fail, errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && list.size() > 0) {
                    Log.d("MediationFeedSDK", "feed load success");
                    // Only the first ad is kept; the previous expressAd is destroyed before it is
                    // replaced.
                    if (holder.expressAd != null) {
                        holder.expressAd.destroy();
                    }
                    holder.expressAd = list.get(0);
                } else {
                    Log.d("MediationFeedSDK", "feed load success, but list is null");
                }
            }

        };

        // This listener is attached only in showAd, so its render callbacks follow a showAd call.
        interactionListener = new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                Log.d("MediationFeedSDK", "feed express render fail, errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("MediationFeedSDK", "feed express render success");

                // The ad is read again from the holder instead of coming from the callback
                // arguments.
                TTNativeExpressAd expressAd = holder.getExpressAd();
                if (expressAd != null) {
                    View feedExpress = expressAd.getExpressAdView();
                    // The view is detached from any earlier parent first, because Android's
                    // addView throws IllegalStateException for a view that already has a parent.
                    AdViewUtils.removeFromParent(feedExpress);
                    // Clearing the container keeps exactly one ad view in it.
                    adContainer.removeAllViews();
                    adContainer.addView(feedExpress);
                    adContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdDismiss() {

            }
        };

        nativeAdListener = new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                Log.d("MediationFeedSDK", "feed click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                Log.d("MediationFeedSDK", "feed creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                Log.d("MediationFeedSDK", "feed show");
            }
        };

    }

    public void loadAd() {
        if (AdConfig.isAdEnabled()) {
            // holder is created only when ads were enabled at construction, which this check
            // mirrors.
            holder.load(posId, 0);
        }
    }

    public void showAd() {
        if (AdConfig.isAdEnabled()) {
            bm.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TTNativeExpressAd expressAd = holder.getExpressAd();
                    if (expressAd == null) {
                        Log.e("MediationFeedSDK", "请先加载广告或等待广告加载完毕后再调用show方法");
                        return;
                    }
                    // Visibility is restored in case hideAd hid the view. The listener is set
                    // before render, so onRenderSuccess can place the view in adContainer.
                    expressAd.getExpressAdView().setVisibility(View.VISIBLE);
                    expressAd.setExpressInteractionListener(interactionListener);
                    expressAd.render();
                }
            });
        }
    }

}
