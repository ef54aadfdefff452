// Stand-in for the sign-in SDK's wake-up result, which no registry serves.
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
