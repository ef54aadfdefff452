/*
 * Builds message box report events and sends them through ReportHelper, tagging each with fields
 * parsed from the box's URL. buildParams pulls scene, pushId and bussinessId from the url text and
 * derives a type when none is given. The report methods then add a duration or close data and send
 * the event. reportClose stores whether the page loaded, and the reportExposure that follows adds
 * that flag once and clears it, so the two share static state.
 */
package com.tencent.ysdk.shell.framework.report;

import android.text.TextUtils;

import sdk.base.lib.common.module.report.ReportEvent;
import sdk.base.lib.common.module.report.ReportHelper;

import java.util.HashMap;
import java.util.Map;

public class MsgBoxReporter {
    // Load state of the last closed message box, -1 when not set
    private static int loadFinish = -1;

    private static String getBussinessId(String url) {
        // An empty url or a missing key gives an empty string, not null.
        return (TextUtils.isEmpty(url) || !url.contains("bussinessId=")) ? "" : extractParam(url, "bussinessId=");
    }

    private static String getPushId(String url) {
        return (TextUtils.isEmpty(url) || !url.contains("pushId=")) ? "" : extractParam(url, "pushId=");
    }

    private static String getScene(String url) {
        return (TextUtils.isEmpty(url) || !url.contains("scene=")) ? "" : extractParam(url, "scene=");
    }

    private static String getType(String url) {
        // An empty url gives "", a url containing alpha=0 gives "1", and any other url gives "3".
        return TextUtils.isEmpty(url) ? "" : url.contains("alpha=0") ? "1" : "3";
    }

    private static void sendWithDuration(String eventName, long duration, Map params) {
        // The caller's map is changed in place, and the duration is stored as text, so 1500
        // becomes "1500".
        params.put("duration", String.valueOf(duration));
        ReportHelper.reportEvent(eventName, 0, "", params, System.currentTimeMillis(), true);
    }

    public static String appendParams(String url, String pushId, String bussinessId) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Example: page.html with pushId 5 and bussinessId 9 becomes
        // page.html?pushId=5&bussinessId=9. The separator switches to & after the first append.
        String separator = url.contains("?") ? "&" : "?";
        // A parameter already in the url is kept as is; a new one is appended only when its key is
        // absent and its value is non-empty.
        if (!url.contains("pushId=") && !TextUtils.isEmpty(pushId)) {
            url = url + separator + "pushId=" + pushId;
            separator = "&";
        }
        // This check looks for the bare key bussinessId, without the = sign.
        return (url.contains("bussinessId") || TextUtils.isEmpty(bussinessId)) ? url : url + separator + "bussinessId=" + bussinessId;
    }

    private static Map buildParams(String url, String type) {
        // Only a null type is derived from the url; any other value, even an empty one, is used as
        // given.
        if (type == null) {
            type = getType(url);
        }
        String scene = getScene(url);
        String pushId = getPushId(url);
        String bussinessId = getBussinessId(url);
        HashMap params = new HashMap();
        params.put("type", type);
        params.put("scene", scene);
        params.put("id", pushId);
        params.put("bussinessId", bussinessId);
        params.put("url", url);
        return params;
    }

    public static void reportLoadDuration(long duration, String url, String type) {
        sendWithDuration("ysdkMsgBoxLoadDuration", duration, buildParams(url, type));
    }

    public static void reportDuration(long duration, String url, boolean ignore) {
        if (ignore) {
            return;
        }
        sendWithDuration("ysdkMsgBoxDuration", duration, buildParams(url, null));
    }

    public static void reportExposure(String url, int closeType, String type) {
        // closeType is capped at 4, so 7 is reported as 4, while smaller values pass through
        // unchanged.
        if (closeType > 4) {
            closeType = 4;
        }
        Map params = buildParams(url, type);
        params.put("closeType", String.valueOf(closeType));
        // The load flag is sent once and then reset, so only the exposure that directly follows
        // reportClose carries it.
        if (loadFinish != -1) {
            params.put("loadFinish", String.valueOf(loadFinish));
            loadFinish = -1;
        }
        ReportHelper.reportTypedEvent("ysdkMsgBoxExposure", 0, "", params, System.currentTimeMillis(), true, ReportEvent.Click, (String) params.get("type"));
    }

    public static void reportLoadStart(String url, boolean ignore, String type) {
        if (ignore) {
            return;
        }
        ReportHelper.reportEvent("ysdkMsgBoxLoadStart", 0, "webview load start", buildParams(url, type), System.currentTimeMillis(), true);
    }

    public static void reportClose(String url, boolean ignore, int closeType, boolean loaded) {
        if (ignore) {
            return;
        }
        // This must be set before reportExposure, which reads the flag and then clears it.
        loadFinish = loaded ? 1 : 0;
        reportExposure(url, closeType, null);
    }

    public static void reportLoadTime(long duration, String url, boolean ignore) {
        if (ignore) {
            return;
        }
        reportLoadDuration(duration, url, null);
    }

    public static void reportWebError(String errorUrl, String errorCode, String errorType) {
        HashMap params = new HashMap();
        params.put("errorUrl", errorUrl);
        params.put("errorCode", errorCode);
        params.put("errorType", errorType);
        buildParams(errorUrl, null);
        ReportHelper.reportEvent("YSDK_WEBVIEW_LOAD_ERROR", 0, "", params, System.currentTimeMillis(), true);
    }

    private static String extractParam(String url, String key) {
        // The value runs from just after the first occurrence of key up to the next &. For
        // example, key pushId= in a?pushId=7&scene=2 gives 7, and with no & the rest of the url is
        // returned.
        String substring = url.substring(url.indexOf(key) + key.length());
        return substring.contains("&") ? substring.substring(0, substring.indexOf("&")) : substring;
    }
}
