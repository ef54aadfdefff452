/*
 * Starts YSDK, signs the player in as a guest and passes the results on. init registers
 * UserCallback and AntiAddictCallback, which then receive the login and anti-addiction results.
 * login stores the privacy flag and asks for a guest login. A successful login is sent to
 * JavaScript through the shared reporter and starts YSDK's anti-addiction timing, while
 * anti-addiction notices with ret 0 go to AntiAddictDialog.
 */
package app.login;

import android.util.Log;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import org.cocos2dx.javascript.AppActivity;
import org.mitalia.buss.b.NativeBackMessage;

import app.login.antiaddict.AntiAddictDialog;
import app.login.prefs.PrefsHelper;

/**
 * 登入组件
 */
public class LoginComponent {

    /**
     * 向js传输数据
     */
    private NativeBackMessage reporter = new NativeBackMessage();

    /**
     * Must run before login, because the listeners registered here are how login and
     * anti-addiction results reach this class.
     */
    public void init(){
        //ysdk初始化
        YSDKApi.init();
        //设置监听回调
        YSDKApi.setUserListener(new UserCallback());
        YSDKApi.setAntiAddictListener(new AntiAddictCallback());
    }

    /**
     * 登入
     */
    public void login() {
        // The flag is written only when it is not already true, so the first call stores it and
        // later calls skip the write; either way it is true before the guest login starts.
        if (!PrefsHelper.getFlag(AppActivity.ccActivity, "KEY_PRIVACY", false)) {
            PrefsHelper.putFlag(AppActivity.ccActivity, "KEY_PRIVACY", true);
        }
        YSDKApi.login(ePlatform.Guest);
    }



    /**
     * Both notices are handled alike: results with ret 0 are shown by AntiAddictDialog, and any
     * other ret is only logged.
     */
    class AntiAddictCallback implements AntiAddictListener {
        @Override
        public void onTimeLimitNotify(AntiAddictRet antiAddictRet) {
            Log.d("LoginComponent", "onTimeLimitNotify" + antiAddictRet.toString());
            // A switch on a String throws NullPointerException for a null value, so ruleFamily
            // must be set whenever ret is 0.
            if (antiAddictRet.ret == 0){
                // every rule family leads to the same dialog
                switch (antiAddictRet.ruleFamily) {
                    case "xg_work_tip": {
                        break;
                    }
                    case "xg_work_noplay": {
                        break;
                    }
                    case "xg_alltime_noplaytime": {
                        break;
                    }
                    case "xg_holiday_noplay": {
                        break;
                    }
                    case "xg_guset": {
                        break;
                    }
                    case "xg_holiday_tip": {
                        break;
                    }
                }
                AntiAddictDialog.showAntiAddictDialog(antiAddictRet);
            }
        }
        @Override
        public void onLoginLimitNotify(AntiAddictRet antiAddictRet) {
            Log.d("LoginComponent", "onLoginLimitNotify" + antiAddictRet.toString());
            if (antiAddictRet.ret == 0){
                // every rule family leads to the same dialog
                switch (antiAddictRet.ruleFamily) {
                    case "xg_work_tip": {
                        break;
                    }
                    case "xg_work_noplay": {
                        break;
                    }
                    case "xg_alltime_noplaytime": {
                        break;
                    }
                    case "xg_holiday_noplay": {
                        break;
                    }
                    case "xg_guset": {
                        break;
                    }
                    case "xg_holiday_tip": {
                        break;
                    }
                }
                AntiAddictDialog.showAntiAddictDialog(antiAddictRet);
            }
        }
    }

    /**
     * 登录回调
     */
    class UserCallback implements UserListener {

        /**
         * On ret 0 JavaScript gets a message of type onYSDKLogin and anti-addiction timing starts;
         * any other ret is logged again with a prefix and nothing is sent.
         */
        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            Log.d("LoginComponent",ret.toString());

            // 登入成功时，通知js调用
            if (ret.ret == 0) {
                // The one reporter is reused for every send, so its parameters are cleared before
                // the type is set.
                reporter.clearParams().putParam("type", "onYSDKLogin").sendNativeBack();
                YSDKApi.setAntiAddictGameStart();
            } else {
                Log.d("LoginComponent", "OnLoginNotify " + ret.toString());
            }
        }

        /**
         * Wakeup and relation results are only logged.
         */
        @Override
        public void OnWakeupNotify(WakeupRet wakeupRet) {
            Log.d("LoginComponent","OnWakeupNotify"+wakeupRet.toString());
        }

        @Override
        public void OnRelationNotify(UserRelationRet userRelationRet) {
            Log.d("LoginComponent","OnRelationNotify"+userRelationRet.toString());
        }
    }
}
