/*
 * Shows YSDK anti-addiction notices as modal dialogs and reports each one shown back to YSDK. The
 * static dialogShown flag allows one dialog at a time: it is set when a dialog opens and cleared
 * by that dialog's button, which for type 2 also logs the player out.
 */
package app.login.antiaddict;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import java.lang.ref.WeakReference;

public class AntiAddictDialog {
    /**
     * While true, new type 1 or 2 results are dropped with neither a dialog nor a report.
     */
    public static boolean dialogShown;
    /**
     * Must hold a live activity before a type 1 or 2 result arrives, since the builder is created
     * from it.
     */
    public static WeakReference<Activity> activityRef;
    private static void setDialogShown(boolean dialogShown) {
        AntiAddictDialog.dialogShown = dialogShown;
    }

    /**
     * 展示防沉迷弹框
     * @param antiAddictRet 防沉迷返回码对象
     */
    public static void showAntiAddictDialog(AntiAddictRet antiAddictRet) {
        AlertDialog.Builder builder;
        DialogInterface.OnClickListener listener;
        // Only types 1 and 2 build a dialog; any other type returns early and is not reported.
        switch (antiAddictRet.type) {
            case 1: {
                if (dialogShown) {
                    return;
                }
                dialogShown = true;
                builder = new AlertDialog.Builder(activityRef.get());
                builder.setTitle(antiAddictRet.title);
                builder.setMessage(antiAddictRet.content);
                listener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        setDialogShown(false);
                    }
                };
                break;
            }
            case 2: {
                if (dialogShown) {
                    return;
                }
                dialogShown = true;
                builder = new AlertDialog.Builder(activityRef.get());
                builder.setTitle(antiAddictRet.title);
                builder.setMessage(antiAddictRet.content);
                listener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                        setDialogShown(false);
                    }
                };
                break;
            }
            default:
                return;
        }
        builder.setPositiveButton("知道了", listener);
        // Back presses and outside taps can't close it, so only the button resets dialogShown.
        builder.setCancelable(false);
        builder.show();
        // Reported with the current epoch milliseconds, and only after a dialog has been shown.
        YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
    }
    /**
     * 玩家登出
     */
    public static void logout(){
        YSDKApi.logout();
    }
}
