// Stand-in for the SDK shell's browser factory, which no registry serves: every type gets the one
// dialog browser.
package com.tencent.ysdk.shell.framework.web.browser;

import android.app.Activity;

public class BrowserFactory {
    public static WebBrowser create(int type, Activity activity, int width, int height) {
        return new WebBrowser(activity, width, height);
    }
}
