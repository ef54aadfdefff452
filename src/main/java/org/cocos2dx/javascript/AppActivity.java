/*
 * Hosts the Cocos2d-x game and forwards the game's calls to its helpers. onCreate stores the
 * instance in a static field, hands it weakly to the anti-addiction dialog, adds a bottom
 * container for banners, and builds the four ad managers and the login component. Each static
 * method then forwards one call to one of those static objects. None of them may run before
 * onCreate has filled those fields, or it throws NullPointerException.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.manager.BannerAdManager;
import com.ad.manager.FeedAdManager;
import com.ad.manager.FullScreenVideoAdManager;
import com.ad.manager.RewardVideoManager;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxActivity;

import app.login.LoginComponent;
import app.login.antiaddict.AntiAddictDialog;

/**
 * The game's activity. The game's JavaScript reaches Java only through the public static methods
 * here, each handing on to its manager.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Set in onCreate to the most recently created instance; a later activity replaces it.
     */
    public static AppActivity ccActivity;

    /** Along the bottom, full width; BannerAdManager puts the banner in it. */
    public FrameLayout mBannerContainerLayout;

    /**
     * Static so that the static bridge methods can reach them; each new AppActivity replaces all
     * five.
     */
    private static BannerAdManager bannerAdManager;
    private static FeedAdManager feedAdManager;
    private static FullScreenVideoAdManager fullScreenVideoAdManager;
    private static RewardVideoManager rewardVideoManager;
    private static LoginComponent loginComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ccActivity = this;
        // Held weakly, so the dialog's reference does not by itself keep a finished activity in
        // memory.
        AntiAddictDialog.activityRef = new WeakReference<Activity>(this);

        mBannerContainerLayout = new FrameLayout(this);
        // addContentView layers the container over the game's existing content instead of
        // replacing it. Bottom gravity with a wrap-content height keeps the container only as tall
        // as what it holds.
        addContentView(mBannerContainerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        bannerAdManager = new BannerAdManager(this);
        feedAdManager = new FeedAdManager(this);
        fullScreenVideoAdManager = new FullScreenVideoAdManager(this);
        rewardVideoManager = new RewardVideoManager(this);
        loginComponent = new LoginComponent();
        loginComponent.init();
    }

    public static void login() {
        loginComponent.login();
    }

    public static void loadBanner() {
        bannerAdManager.loadAd();
    }

    public static void showBanner() {
        bannerAdManager.showBanner();
    }

    public static void hideBanner() {
        bannerAdManager.hideBanner();
    }

    public static void loadFeedAd() {
        feedAdManager.loadAd();
    }

    public static void showFeedAd() {
        feedAdManager.showAd();
    }

    public static void hideFeedAd() {
        feedAdManager.hideAd();
    }

    public static void loadFullScreenVideo() {
        fullScreenVideoAdManager.loadAd();
    }

    public static void showFullScreenVideo() {
        fullScreenVideoAdManager.showAd();
    }

    public static void loadRewardVideo() {
        rewardVideoManager.reloadRewardVideo();
    }

    public static void showRewardVideo() {
        rewardVideoManager.showRewardVideo();
    }
}
