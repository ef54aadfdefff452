// Stand-in for the ad SDK's express ad (banner and feed), which no registry serves: a placeholder
// view the size the request asked for.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final View view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, String word, int color, AdSlot adSlot) {
        float density = context.getResources().getDisplayMetrics().density;
        // An express size is in dp, an image size in pixels.
        width = adSlot.getExpressViewAcceptedWidth() > 0
                ? adSlot.getExpressViewAcceptedWidth() * density : adSlot.getImgAcceptedWidth();
        height = adSlot.getExpressViewAcceptedHeight() > 0
                ? adSlot.getExpressViewAcceptedHeight() * density : adSlot.getImgAcceptedHeight();
        view = AdPlaceholder.create(context, word, color, (int) width, (int) height);
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(view, width, height);
        }
    }

    // A placeholder can't be disliked, slides nothing and holds nothing to release.
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setSlideIntervalTime(int intervalTime) {
    }

    public int getInteractionType() {
        return 0;
    }

    public void destroy() {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
