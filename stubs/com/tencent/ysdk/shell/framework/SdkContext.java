// Stand-in for the SDK shell's context holder, which no registry serves: the SDK sets the current
// activity.
package com.tencent.ysdk.shell.framework;

import android.app.Activity;
import android.content.Context;

public class SdkContext {
    private static final SdkContext instance = new SdkContext();

    private Activity activity;
    private Context context;

    public static SdkContext getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }
}
