/*
 * Supplies the ad identifiers and the ad switch as static getters, each returning a fixed value;
 * getFeedId returns the same id whatever count it gets, and isAdEnabled always returns true.
 */
package org.mitalia.buss;

public class AdConfig {
    /**
     * AppId
     */
    public static String getAppId() {
        return "YOUR_APP_ID";
    }

    public static String getInterstitialId(){
        return "YOUR_INTERSTITIAL_CODE_ID";
    }

    public static String getRewardId(){
        return "YOUR_REWARD_CODE_ID";
    }

    public static String getFeedId(int adCount) {
        return "YOUR_FEED_CODE_ID";
    }

    public static String getBannerId() {
        return "YOUR_BANNER_CODE_ID";
    }

    public static String getSplashId() {
        return "YOUR_SPLASH_CODE_ID";
    }

    public static Boolean isAdEnabled() {
        return Boolean.TRUE;
    }
}
