/*
 * Runs Router_Page under Robolectric with Wi-Fi on and connected and a DHCP gateway of 127.0.0.1.
 * It checks that the page loads the gateway URL, and that a disconnected start shows a toast and a
 * refresh button that loads once Wi-Fi is back. It also checks that an HTTP auth request opens a
 * login dialog whose buttons answer the handler. setUp fixes the state every test starts from. A
 * test that needs another Wi-Fi state calls setWifi before building the activity, since the page's
 * reaction during setup depends on it.
 */
package com.aldator.newwifiroutermanager.routerlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RouterPageTest {

    private ConnectivityManager connectivity;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F; // 127.0.0.1, least significant byte first
        shadowOf(wifi).setDhcpInfo(dhcp);
        setWifi(NetworkInfo.State.CONNECTED);
    }

    private void setWifi(NetworkInfo.State state) {
        // Each State used here, CONNECTED and DISCONNECTED, has a like-named DetailedState, so
        // valueOf maps one to the other. A State without such a twin would throw
        // IllegalArgumentException.
        NetworkInfo.DetailedState detailed = NetworkInfo.DetailedState.valueOf(state.name());
        // Replaces the Wi-Fi entry with one that is marked available in both states, so only the
        // connection state differs between calls.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    @Test
    public void loadsTheGatewayAndHidesProgressWhenLoaded() {
        Router_Page page = Robolectric.buildActivity(Router_Page.class).setup().get();

        assertEquals("http://127.0.0.1", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        // The test calls the client's onPageFinished itself to mark the load as done.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, "http://127.0.0.1/");
        assertEquals(View.GONE, page.progressBar.getVisibility());
    }

    @Test
    public void notConnectedShowsRefreshThatLoadsOnceConnected() {
        setWifi(NetworkInfo.State.DISCONNECTED);
        Router_Page page = Robolectric.buildActivity(Router_Page.class).setup().get();

        assertEquals(page.getString(R.string.notConnectedWifi), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.GONE, page.progressBar.getVisibility());
        assertEquals(View.VISIBLE, page.refreshButton.getVisibility());

        // The refresh click must read the connection again, because this switch to CONNECTED is
        // the only change that lets the load happen.
        setWifi(NetworkInfo.State.CONNECTED);
        page.refreshButton.performClick();
        assertEquals("http://127.0.0.1", shadowOf(page.webView).getLastLoadedUrl());
    }

    /** Records how the login dialog answered the auth request. */
    static class RecordingHandler extends HttpAuthHandler {
        /**
         * Stays null until the dialog calls proceed or cancel.
         */
        String answer;

        @Override
        public void proceed(String username, String password) {
            answer = "proceed " + username + " " + password;
        }

        @Override
        public void cancel() {
            answer = "cancel";
        }
    }

    private AlertDialog requestAuth(Router_Page page, RecordingHandler handler) {
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        client.onReceivedHttpAuthRequest(page.webView, handler, "127.0.0.1", "router");
        shadowOf(Looper.getMainLooper()).idle();
        // The cast expects the androidx AlertDialog; a platform dialog would throw
        // ClassCastException here.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void loginDialogProceedsWithTypedValuesOrCancels() {
        Router_Page page = Robolectric.buildActivity(Router_Page.class).setup().get();
        // Hiding progress first lets the later VISIBLE check prove that confirming the login shows
        // it again.
        page.progressBar.setVisibility(View.GONE);

        RecordingHandler handler = new RecordingHandler();
        AlertDialog dialog = requestAuth(page, handler);
        EditText name = dialog.findViewById(R.id.login_user_name);
        EditText password = dialog.findViewById(R.id.login_password);
        // Concatenating both fields checks with one assert that both start empty.
        assertEquals("", name.getText().toString() + password.getText());
        name.setText("admin");
        password.setText("secret");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("proceed admin secret", handler.answer);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());

        // A fresh handler ensures that the first request's answer cannot satisfy the cancel check.
        handler = new RecordingHandler();
        requestAuth(page, handler).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", handler.answer);
    }
}
