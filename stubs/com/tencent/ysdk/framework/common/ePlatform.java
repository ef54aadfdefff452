// Stand-in for the sign-in SDK's platforms, which no registry serves.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    Guest
}
