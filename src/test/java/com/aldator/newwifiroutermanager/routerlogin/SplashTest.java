/*
 * Checks that the splash opens HomeActivity after a delay and finishes, and that pausing before
 * the delay holds the move back until resume. awaitNextStarted polls every 50 ms until a real-time
 * limit, idling the main looper on each pass so that work posted from another thread runs. It
 * returns the first started intent, or null if nothing started in time.
 */
package com.aldator.newwifiroutermanager.routerlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** The splash waits on a real Timer thread, so this waits real time for what it posts. */
    public static Intent awaitNextStarted(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void opensHomeAfterItsDelayAndFinishes() throws Exception {
        long start = System.currentTimeMillis();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        Intent next = awaitNextStarted(splash, 5000);
        // At least 1.5 s of real time passed, a lower bound on the splash's delay. A null from
        // awaitNextStarted would make the next line throw.
        assertTrue(System.currentTimeMillis() - start >= 1500);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pausedBeforeItsDelayOpensNothingUntilResumed() throws Exception {
        ActivityController<Splash_Activity> controller = Robolectric.buildActivity(Splash_Activity.class).setup();
        controller.pause();

        // Nothing starting within 2.5 s shows that the pause holds the move back for at least that
        // long.
        assertNull(awaitNextStarted(controller.get(), 2500));

        // After resume the splash goes on to HomeActivity within the 5 s limit.
        controller.resume();
        Intent next = awaitNextStarted(controller.get(), 5000);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
