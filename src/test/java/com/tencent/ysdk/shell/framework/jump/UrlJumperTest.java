/*
 * Drives UrlJumper under Robolectric and reads the outcome through shadows. For tmast URIs the
 * outcome is the next started intent or the latest toast. For http(s) URLs it is the latest
 * dialog, its window size, and the URL its WebView last loaded.
 */
package com.tencent.ysdk.shell.framework.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.tencent.ysdk.shell.framework.SdkContext;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The SDK shell's jumps: tmast URIs to another app, http(s) URLs to the in-SDK browser. */
@RunWith(RobolectricTestRunner.class)
public class UrlJumperTest {
    private Application app;

    @Before
    public void setSdkActivity() {
        app = RuntimeEnvironment.getApplication();
        // Each test puts a newly built, fully set-up activity into the shared SDK context, so no
        // test sees an earlier test's activity.
        SdkContext.getInstance().setActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /**
     * Reads only the most recent dialog, so call it right after the jump. It expects the WebView
     * as the first child of the dialog's content view and compares window width and height in
     * pixels.
     */
    private static void assertBrowser(String url, int width, int height) {
        Dialog browser = ShadowDialog.getLatestDialog();
        WindowManager.LayoutParams size = browser.getWindow().getAttributes();
        assertEquals(width, size.width);
        assertEquals(height, size.height);
        ViewGroup content = browser.findViewById(android.R.id.content);
        assertEquals(url, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void aTmastUriOpensAnotherAppInANewTask() {
        UrlJumper.jump(app, "tmast://appdetails?pname=game", null, 0);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("tmast://appdetails?pname=game", opened.getDataString());
        // Flags must equal exactly NEW_TASK. Starting an activity from an application context
        // needs that flag, and any extra flag would fail this equality.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());
    }

    @Test
    public void aTmastUriNobodyHandlesShowsTheInstallToast() {
        // With activity checking on, Robolectric throws when no activity resolves the intent. That
        // is how the case of no app handling the URI arises here.
        shadowOf(app).checkActivities(true);
        UrlJumper.openUri(app, "tmast://appdetails?pname=game");

        assertEquals("请下载应用宝后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHttpsUrlOpensTheBrowserAtTheUrlsSize() {
        String url = "https://localhost/box?portrait_width=300&portrait_height=400";
        // The window size comes from the URL's portrait_width and portrait_height, 300 by 400.
        UrlJumper.jump(app, url, new HashMap(), 1);

        assertBrowser(url, 300, 400);
    }

    @Test
    public void withoutAUrlSizeTheWebParamsSizeIsUsedAndABadOneOpensNothing() {
        HashMap webParams = new HashMap();
        webParams.put("webview_portrait_width", "200");
        webParams.put("webview_portrait_height", "100");
        String url = "https://localhost/box";
        // With no size in the URL, the web params give it: webview_portrait_width 200 and
        // webview_portrait_height 100.
        UrlJumper.jumpWithWebParams(app, url, new HashMap(), 1, webParams);
        assertBrowser(url, 200, 100);

        // Cleared so the null check below sees only a dialog the second jump might open, not the
        // first one.
        ShadowDialog.reset();
        webParams.put("webview_portrait_width", "wide");
        UrlJumper.jumpWithWebParams(app, url, new HashMap(), 1, webParams);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aUrlWithNoSchemeOpensNothing() {
        // Without an http, https or tmast scheme, neither a dialog nor an activity start results,
        // even though size params are present.
        UrlJumper.jump(app, "localhost/box?portrait_width=300&portrait_height=400", null, 1);

        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
