/*
 * Follows the app's start under Robolectric. The ad SDK is already initialised with AdConfig's app
 * id. SplashActivity shows the splash ad in its container, and after five seconds of main-looper
 * time it starts AppActivity and finishes. Building AppActivity from that intent makes it
 * ccActivity.
 */
package org.mitalia.buss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mitalia.xtgg.R;

import java.time.Duration;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The launcher's start, as a phone runs it; the README's start command runs this test alone. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashAdShowsThenTheGameStarts() {
        // The test itself calls no init, so this log was written while the application was set up,
        // before the test body ran.
        assertTrue(ShadowLog.getLogsForTag("TTAdSdk").stream()
                .anyMatch(log -> log.msg.equals("init, app id " + AdConfig.getAppId())));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        FrameLayout container = splash.findViewById(R.id.splash_container);
        assertEquals("Splash ad", ((TextView) container.getChildAt(0)).getText().toString());
        // Nothing has been started yet, because the splash is still showing.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Five seconds of main-looper time covers the splash countdown; only then is the next
        // activity started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        assertSame(game, AppActivity.ccActivity);
    }
}
