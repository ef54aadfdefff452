/*
 * Starts a fresh AppActivity before each test, then drives it only through its static bridge calls
 * and the anti-addiction listener that YSDKApi hands out. Results are read from logs: scripts sent
 * to JavaScript appear under the Cocos2dxJavascript tag, ad loads and plays under TTAdSdk, and
 * sign-in SDK calls under YSDKApi. Views and dialogs are checked through the window and
 * Robolectric's shadows. The ad SDK used here answers each load at once with a text view labelled
 * with its kind, such as Banner ad, which adView finds by that text.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.login.antiaddict.AntiAddictDialog;
import app.login.prefs.PrefsHelper;

/** The jobs the game starts through AppActivity's static calls, and the sign-in SDK's notices. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity game;

    @Before
    public void startGame() {
        // The flag is static and outlives a single test in one run, so it is reset before each
        // one.
        AntiAddictDialog.dialogShown = false;
        // setup() runs onCreate, so ccActivity and the static managers point at this new game
        // before any static call.
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Counts exact message matches under a tag, so a count of 2 means two identical log lines.
     */
    private static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(text)).count();
    }

    private static long sentToJs(String script) {
        return logged("Cocos2dxJavascript", script);
    }

    /**
     * Returns the first view anywhere in the window whose text contains the word, ignoring case,
     * or null if there is none.
     */
    private View adView(String word) {
        ArrayList<View> found = new ArrayList<>();
        game.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void guestLoginTellsTheGameAndStartsPlayTime() {
        AppActivity.login();

        // The game learns of the login through a cc.game.emit script on ON_NATIVE_BACK with type
        // onYSDKLogin.
        assertEquals(1, sentToJs("cc.game.emit('ON_NATIVE_BACK',{\"type\":\"onYSDKLogin\"} )"));
        // The default false means login must have written KEY_PRIVACY as true.
        assertTrue(PrefsHelper.getFlag(game, "KEY_PRIVACY", false));
        assertEquals(1, logged("YSDKApi", "anti-addiction play time started"));
    }

    private static AntiAddictRet notice(int ret, int type) {
        AntiAddictRet notice = new AntiAddictRet();
        notice.ret = ret;
        notice.type = type;
        notice.ruleFamily = "xg_guset";
        notice.title = "Notice " + type;
        notice.content = "Time to rest";
        return notice;
    }

    private static void press(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the click posted, such as the dialog's dismissal,
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNoticeShowsOnceAndItsButtonClearsIt() {
        AntiAddictListener listener = YSDKApi.getAntiAddictListener();
        listener.onTimeLimitNotify(notice(0, 1));
        // A second notice while the first dialog is up adds neither a dialog nor a second "notice
        // executed" log.
        listener.onLoginLimitNotify(notice(0, 1));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notice 1", shadowOf(dialog).getTitle().toString());
        assertEquals("Time to rest", shadowOf(dialog).getMessage().toString());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(1, ShadowLog.getLogsForTag("YSDKApi").stream()
                .filter(log -> log.msg.startsWith("anti-addiction notice executed")).count());

        press(dialog);
        assertFalse(AntiAddictDialog.dialogShown);
        // A type 1 notice's button only clears the flag and does not log out.
        assertEquals(0, logged("YSDKApi", "logout"));
    }

    @Test
    public void aTypeTwoNoticesButtonLogsOut() {
        YSDKApi.getAntiAddictListener().onLoginLimitNotify(notice(0, 2));

        press(ShadowAlertDialog.getLatestAlertDialog());
        // For a type 2 notice, the same button also logs out exactly once.
        assertEquals(1, logged("YSDKApi", "logout"));
        assertFalse(AntiAddictDialog.dialogShown);
    }

    @Test
    public void aFailedOrUnknownNoticeShowsNothing() {
        // A non-zero ret, or type 3, shows no dialog and leaves the flag false.
        YSDKApi.getAntiAddictListener().onTimeLimitNotify(notice(1, 1));
        YSDKApi.getAntiAddictListener().onLoginLimitNotify(notice(0, 3));

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(AntiAddictDialog.dialogShown);
    }

    @Test
    public void bannerShowsInItsContainerAndHidingLoadsTheNext() {
        AppActivity.showBanner();
        // Showing before any load puts nothing in the container.
        assertEquals(0, game.mBannerContainerLayout.getChildCount());

        AppActivity.loadBanner();
        AppActivity.showBanner();
        assertEquals(1, logged("TTAdSdk", "load banner ad, code id YOUR_BANNER_CODE_ID"));
        // The single child of the container is the view labelled Banner ad.
        assertEquals(adView("Banner ad"), game.mBannerContainerLayout.getChildAt(0));
        assertEquals(View.VISIBLE, game.mBannerContainerLayout.getVisibility());

        AppActivity.hideBanner();
        assertEquals(View.INVISIBLE, game.mBannerContainerLayout.getVisibility());
        // Hiding leaves the container invisible rather than gone and starts a second banner load.
        assertEquals(2, logged("TTAdSdk", "load banner ad, code id YOUR_BANNER_CODE_ID"));
    }

    @Test
    public void feedAdRendersIntoTheBottomContainerAndHides() {
        AppActivity.showFeedAd();
        // Before any load, no Feed ad view exists anywhere in the window.
        assertNull(adView("Feed ad"));

        AppActivity.loadFeedAd();
        AppActivity.showFeedAd();
        assertEquals(1, logged("TTAdSdk", "load feed ad, code id YOUR_FEED_CODE_ID"));
        View feed = adView("Feed ad");
        // The feed view's parent is a RelativeLayout.
        assertTrue(feed.getParent() instanceof RelativeLayout);

        AppActivity.hideFeedAd();
        // Hiding acts on the feed view itself, which becomes invisible.
        assertEquals(View.INVISIBLE, feed.getVisibility());
    }

    @Test
    public void fullScreenVideoPlaysOnceThenTheNextLoads() {
        // A show before any load plays nothing. The one play comes after the load, and a load
        // count of 2 means that play started another load.
        AppActivity.showFullScreenVideo();
        AppActivity.loadFullScreenVideo();
        AppActivity.showFullScreenVideo();

        assertEquals(1, logged("TTAdSdk", "play full screen video ad, code id YOUR_INTERSTITIAL_CODE_ID"));
        assertEquals(2, logged("TTAdSdk", "load full screen video ad, code id YOUR_INTERSTITIAL_CODE_ID"));
    }

    @Test
    public void rewardVideoTellsTheGameItLoadedAndCompleted() {
        String loaded = "cc.game.emit('AD_SERVICE',{\"errCode\": \"0\",\"type\": \"videoload\"} )";
        String completed = "cc.game.emit('AD_SERVICE',{\"errCode\": \"0\",\"type\": \"videoshow\"} )";
        AppActivity.showRewardVideo();
        assertEquals(0, sentToJs(completed));

        AppActivity.loadRewardVideo();
        assertEquals(1, logged("TTAdSdk", "load reward video ad, code id YOUR_REWARD_CODE_ID"));
        // Checked only as at least one, not as an exact count per load.
        assertTrue(sentToJs(loaded) > 0);

        AppActivity.showRewardVideo();
        // The show after the load sends videoshow with errCode 0 exactly once.
        assertEquals(1, sentToJs(completed));

        // The played ad is used up: a second show before the next load plays nothing.
        AppActivity.showRewardVideo();
        assertEquals(1, logged("TTAdSdk", "play reward video ad, code id YOUR_REWARD_CODE_ID"));
    }
}
