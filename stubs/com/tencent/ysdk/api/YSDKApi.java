// Stand-in for the sign-in SDK, which no registry serves: a sign-in service isn't rebuilt, so a
// guest login is answered with ret 0, and the rest is logged. Anti-addiction notices come from
// the SDK's server, which isn't here: whoever plays it hands them to getAntiAddictListener().
package com.tencent.ysdk.api;

import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {
    private static final String TAG = "YSDKApi";

    private static UserListener userListener;
    private static AntiAddictListener antiAddictListener;

    public static void init() {
        Log.i(TAG, "init");
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static AntiAddictListener getAntiAddictListener() {
        return antiAddictListener;
    }

    public static void login(ePlatform platform) {
        Log.i(TAG, "login " + platform);
        UserLoginRet ret = new UserLoginRet();
        ret.ret = 0;
        userListener.OnLoginNotify(ret);
    }

    public static void logout() {
        Log.i(TAG, "logout");
    }

    public static void setAntiAddictGameStart() {
        Log.i(TAG, "anti-addiction play time started");
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long time) {
        Log.i(TAG, "anti-addiction notice executed at " + time + ": " + ret);
    }
}
