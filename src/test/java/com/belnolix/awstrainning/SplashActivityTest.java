/*
 * Checks SplashActivity under Robolectric. The action bar must be hidden and nothing started at
 * once. Within ten seconds of real time, LoginActivity must start and the splash screen must
 * finish.
 */
package com.belnolix.awstrainning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void hidesActionBarThenOpensLoginAfterTwoSeconds() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        assertFalse(splash.getSupportActionBar().isShowing());
        // peekNextStartedActivity does not consume the intent, unlike getNextStartedActivity used
        // in the loop.
        assertNull(shadow.peekNextStartedActivity());

        Intent next = null;
        // Polls in real time up to 100 times at 100 ms, a limit of 10 s. If nothing starts by
        // then, next stays null and the test fails.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadow.getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
