/*
 * Checks that the signal screen reads the Wi-Fi level as a percent, shows it both as text and on
 * the gauge, and reads it again when check is clicked. assertShows ties the text, the gauge level
 * and the progress visibility to one expected percent.
 */
package com.aldator.newwifiroutermanager.routerlogin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;

import unnamed.SignalStrength;

@RunWith(RobolectricTestRunner.class)
public class SignalStrengthActivityTest {

    private static void assertShows(SignalStrengthActivity screen, int percent, int progressVisibility) {
        assertEquals(percent + " %", screen.percentText.getText().toString());
        assertEquals(percent, screen.signalView.getSignalLevel());
        assertEquals(progressVisibility, screen.progressBar.getVisibility());
    }

    @Test
    public void showsTheSignalAsPercentAndReadsAgainOnCheck() {
        // Robolectric's WifiManager maps any RSSI to the level fraction set here, of 99 levels.
        ShadowWifiManager.setSignalLevelInPercent(0.5f);

        SignalStrengthActivity screen = Robolectric.buildActivity(SignalStrengthActivity.class).setup().get();
        assertEquals(SignalStrength.Theme.ROUNDED, screen.signalView.getTheme());
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        // The first reading arrives within one second of setup. It shows 49, since 0.5 of 99
        // levels is 49.5, cut to 49.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertShows(screen, 49, View.GONE);

        ShadowWifiManager.setSignalLevelInPercent(0.25f);
        screen.checkButton.performClick();
        // A click resets the display to 0 % and shows progress until the new reading arrives.
        assertShows(screen, 0, View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // 0.25 of 99 levels is 24.75, cut to 24, and it arrives within 1.5 s of the click.
        assertShows(screen, 24, View.GONE);
    }
}
