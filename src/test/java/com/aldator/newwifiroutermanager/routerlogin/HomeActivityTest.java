/*
 * Clicks each home button in turn and compares the class of the next started activity with the
 * paired screen. getNextStartedActivity removes the intent it returns, so each pass sees only the
 * intent its own click started. A button that starts nothing gives null and a
 * NullPointerException.
 */
package com.aldator.newwifiroutermanager.routerlogin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] buttons = {R.id.router_page_button, R.id.router_password_button, R.id.signal_strength_button};
        Class<?>[] screens = {Router_Page.class, Router_password.class, SignalStrengthActivity.class};

        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
