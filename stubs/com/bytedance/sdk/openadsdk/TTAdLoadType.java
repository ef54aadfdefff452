// Stand-in for the ad SDK's load types, which no registry serves.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
