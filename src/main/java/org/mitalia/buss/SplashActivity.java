/*
 * Shows a full-screen splash ad at launch and then hands over to AppActivity. onCreate builds the
 * ad client and reads the splash code id, then loadSplashAd wraps them in a request with a
 * secondary "ks" source and starts loading with a timeout value of 3500. The load listener puts
 * the rendered ad view into the container and attaches the interaction listener to that ad. A load
 * failure, a render failure or the ad closing each route to goToAppActivity, which starts the game
 * activity and finishes this one.
 */
package org.mitalia.buss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import ad.manager.display.AdViewUtils;
import app.ads.init.AdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.mitalia.xtgg.R;

import org.cocos2dx.javascript.AppActivity;

public class SplashActivity extends Activity {
    private static String TAG = "YSDKDemo SplashActivity";

    private String codeId = null;

    private FrameLayout splashContainer;
    private TTAdNative adNative;
    private TTAdNative.CSJSplashAdListener loadListener;
    private CSJSplashAd.SplashAdListener interactionListener;


    /**
     * 跳转到AppActivity
     */
    private void goToAppActivity() {
        // Reached from several callbacks; each call opens AppActivity, empties the container so
        // the ad view is detached, and finishes this activity so Back does not return to the
        // splash.
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Both listener fields are built here: loadListener is handed to the load request, and
     * interactionListener is attached to the ad only after it renders.
     */
    private void initListeners() {
        //加载开屏广告的监听器
        loadListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                Log.d("SplashActivity", "splash load success");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d("SplashActivity", "splash load fail, errCode: " + error.getCode() +
                        ", errMsg: " + error.getMsg());
                // A failed load skips the ad and goes straight into the game.
                goToAppActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.d("SplashActivity", "splash render success");

                //设置开屏广告的交互监听器
                ad.setSplashAdListener(interactionListener);
                //获取开屏广告View并添加到splashContainer控件中
                View splashView = ad.getSplashView();
                AdViewUtils.fitAdView(splashView);
                // Clears any earlier child so the container holds only the current splash view.
                splashContainer.removeAllViews();
                splashContainer.addView(splashView);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.d("SplashActivity", "splash render fail, errCode: " + error.getCode()
                        + ", errMsg: " + error.getMsg());
                // A render failure also skips the ad, so the user never waits on a blank splash.
                goToAppActivity();
            }
        };
        //开屏广告的交互监听器
        interactionListener = new CSJSplashAd.SplashAdListener() {

            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                Log.d("SplashActivity", "splash show");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                Log.d("SplashActivity", "splash close");
                // After a successful show, closing the ad is what moves on to the game, whatever
                // closeType is.
                goToAppActivity();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Log.d("SplashActivity", "splash click");
            }

        };
    }

    // 加载开屏广告
    private void loadSplashAd() {
        // Secondary request info passed through the mediation slot, carrying the "ks" source, its
        // own code id and the app id from AdConfig; the trailing braces create an empty anonymous
        // subclass.
        MediationSplashRequestInfo fallbackRequestInfo = new MediationSplashRequestInfo("ks", "YOUR_KS_SPLASH_CODE_ID", AdConfig.getAppId(), null){
        };

        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(AdViewUtils.getWidth(this), AdViewUtils.getHeight(this))
                .setMediationAdSlot(new MediationAdSlot.Builder().
                        setMediationSplashRequestInfo(fallbackRequestInfo).build())
                .build();
        // Must run before the request below, since loadListener is passed to it and would still be
        // null otherwise.
        initListeners();
        //执行开屏广告请求
        adNative.loadSplashAd(adSlot, loadListener, 3500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView or Android throws; the flags then
        // hide the status bar for a full-screen splash.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_layout);
        splashContainer = findViewById(R.id.splash_container);
        //获取TTAdNative对象
        adNative = AdManagerHolder.getAdManager().createAdNative(this);
        // Must be set before loadSplashAd, which copies it into the AdSlot.
        codeId = AdConfig.getSplashId();
        //请求开屏广告
        loadSplashAd();
    }
}
