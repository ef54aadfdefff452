// Stand-in for the SDK shell's in-SDK browser, which no registry serves: a dialog on the activity
// holding a WebView, sized in pixels, where 0 fills the screen.
package com.tencent.ysdk.shell.framework.web.browser;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import java.util.HashMap;

public class WebBrowser {
    private final Dialog dialog;
    private final WebView webView;
    private BrowserListener browserListener;

    WebBrowser(Activity activity, int width, int height) {
        webView = new WebView(activity);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(webView);
        dialog.show();
        setPixelSize(width, height);
    }

    public void setPixelSize(int width, int height) {
        dialog.getWindow().setLayout(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void loadUrl(String url, HashMap params, HashMap webParams) {
        webView.loadUrl(url);
    }

    public void setBrowserListener(BrowserListener listener) {
        browserListener = listener;
    }

    public interface BrowserListener {
    }
}
