/*
 * Opens a URL either by passing it to the system as an ACTION_VIEW intent or by loading it in an
 * SDK WebBrowser. commonJump chooses the path by scheme: tmast goes to openUri, and any scheme
 * containing http goes to a browser sized from query parameters, with sizes from webParams as the
 * fallback. Other schemes are ignored. jump and jumpWithWebParams are shorthands that pass null
 * for the arguments they lack. Exceptions inside commonJump are caught and printed, so callers
 * never receive one from it.
 */
package com.tencent.ysdk.shell.framework.jump;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import sdk.base.lib.common.util.device.DeviceUtil;
import sdk.base.lib.common.util.display.DensityUtil;
import sdk.base.lib.common.util.log.LogUtil;

import com.tencent.ysdk.shell.framework.SdkContext;
import com.tencent.ysdk.shell.framework.web.browser.BrowserFactory;
import com.tencent.ysdk.shell.framework.web.browser.WebBrowser;

import java.util.HashMap;

public class UrlJumper {
    public static void openUri(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A new task is required when the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception unused) {
            // If starting the activity fails, for example when nothing handles the URI, the user
            // gets a toast and a web page is opened instead.
            showInstallYybToast(context);
        }
    }

    public static void commonJump(Context context, String url, HashMap params, int type, HashMap webParams, WebBrowser.BrowserListener browserListener) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // Uri.getScheme returns null for a url without a scheme; the resulting exception lands
            // in the catch at the end of the method.
            if (scheme.equals("tmast")) {
                openUri(context, url);
                return;
            }
            // contains matches both http and https.
            if (scheme.contains("http")) {
                // Sizes are read with the SDK's stored context rather than the caller's context.
                Context appContext = SdkContext.getInstance().getContext();
                int[] size = parseIntSizeFromUri(appContext, uri);
                // If either dimension is 0, both are replaced. For example, portrait_width=300
                // with no portrait_height gives {300, 0}, so both values then come from webParams.
                if (size[0] == 0 || size[1] == 0) {
                    size = getWebViewSize(appContext, webParams);
                }
                LogUtil.i("YSDK", "commonJump");
                // type is passed straight to BrowserFactory together with the SDK's current
                // activity.
                WebBrowser browser = BrowserFactory.create(type, SdkContext.getInstance().getActivity(), size[0], size[1]);
                int[] pixelSize = parseFloatSizeFromUri(appContext, uri);
                // The pixel size is applied only when both dimensions are positive.
                if (pixelSize[0] > 0 && pixelSize[1] > 0) {
                    browser.setPixelSize(pixelSize[0], pixelSize[1]);
                }
                browser.loadUrl(url, params, webParams);
                if (browserListener != null) {
                    // The listener is attached after loadUrl has been called, and only when one
                    // was given.
                    browser.setBrowserListener(browserListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void jump(Context context, String url, HashMap params, int type) {
        jumpWithWebParams(context, url, params, type, null);
    }

    public static void jumpWithWebParams(Context context, String url, HashMap params, int type, HashMap webParams) {
        commonJump(context, url, params, type, webParams, null);
    }

    private static int[] parseIntSizeFromUri(Context context, Uri uri) {
        String widthParam;
        String heightParam;
        int width;
        int height = 0;
        try {
            // Every orientation other than portrait reads the landscape keys.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                widthParam = uri.getQueryParameter("portrait_width");
                heightParam = uri.getQueryParameter("portrait_height");
            } else {
                widthParam = uri.getQueryParameter("landscape_width");
                heightParam = uri.getQueryParameter("landscape_height");
            }
            // A missing width gives 0. A non-numeric width throws to the outer catch, which sets
            // width to 0 and leaves height at its initial 0.
            if (!TextUtils.isEmpty(widthParam)) {
                width = Integer.parseInt(widthParam);
            } else {
                width = 0;
            }
            // Height parse errors are caught separately so a valid width survives; for example,
            // width 300 and height abc give {300, 0}.
            try {
                if (TextUtils.isEmpty(heightParam)) {
                    heightParam = "0";
                }
                height = Integer.parseInt(heightParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            width = 0;
        }
        return new int[]{width, height};
    }

    private static int[] parseFloatSizeFromUri(Context context, Uri uri) {
        String widthParam;
        String heightParam;
        int height = 0;
        try {
            // The same orientation split is used here, but with *_pixel keys whose values are
            // parsed as floats and converted by DensityUtil.toPixelSize.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                widthParam = uri.getQueryParameter("portrait_width_pixel");
                heightParam = uri.getQueryParameter("portrait_height_pixel");
            } else {
                widthParam = uri.getQueryParameter("landscape_width_pixel");
                heightParam = uri.getQueryParameter("landscape_height_pixel");
            }
            // A bad width falls to the outer catch and gives {0, 0}, while a bad height only
            // zeroes the height.
            int width = !TextUtils.isEmpty(widthParam) ? DensityUtil.toPixelSize(context, Float.parseFloat(widthParam)) : 0;
            try {
                if (!TextUtils.isEmpty(heightParam)) {
                    height = DensityUtil.toPixelSize(context, Float.parseFloat(heightParam));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new int[]{width, height};
        } catch (Exception e) {
            e.printStackTrace();
            return new int[]{0, 0};
        }
    }

    private static int[] getWebViewSize(Context context, HashMap webParams) {
        int width = 0;
        int height = 0;
        if (webParams != null) {
            String widthValue = "";
            String heightValue = "";
            // Both keys for the current orientation must be present; otherwise the empty defaults
            // give 0 for each dimension.
            if (DeviceUtil.getOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
                if (webParams.containsKey("webview_portrait_width") && webParams.containsKey("webview_portrait_height")) {
                    widthValue = (String) webParams.get("webview_portrait_width");
                    heightValue = (String) webParams.get("webview_portrait_height");
                }
            } else {
                if (webParams.containsKey("webview_landscape_width") && webParams.containsKey("webview_landscape_height")) {
                    widthValue = (String) webParams.get("webview_landscape_width");
                    heightValue = (String) webParams.get("webview_landscape_height");
                }
            }
            // The values are cast to String, and a non-numeric value throws NumberFormatException,
            // which is caught in commonJump.
            width = !TextUtils.isEmpty(widthValue) ? Integer.parseInt(widthValue) : 0;
            height = !TextUtils.isEmpty(heightValue) ? Integer.parseInt(heightValue) : 0;
        }
        return new int[]{width, height};
    }

    private static void showInstallYybToast(Context context) {
        try {
            // The toast is shown before the intent starts, so it still appears if opening the page
            // fails; that failure is only logged.
            Toast.makeText(context, "请下载应用宝后重试", Toast.LENGTH_LONG).show();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("http://app.qq.com/#id=detail&appid=<APP_ID>"));
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.error("YSDK", "showInstallYybToast exception= " + e.getMessage());
        }
    }
}
