package app.ads.init;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.mitalia.buss.AdConfig;

/**
 * Initialises the ad SDK with the app id and hands out its manager, which every ad loader uses.
 */
public class AdManagerHolder {

    public static void init(Context context) {
        // Must run before any loader calls getAdManager, since the manager handed out comes from
        // this init.
        TTAdSdk.init(context, AdConfig.getAppId());
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
