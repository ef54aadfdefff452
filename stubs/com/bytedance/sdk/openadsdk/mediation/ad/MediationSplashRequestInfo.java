// Stand-in for the ad SDK's fallback splash request, which no registry serves: the stand-in has
// no other ad network to fall back to, so nothing of it is kept.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String codeId, String appId, String appKey) {
    }
}
