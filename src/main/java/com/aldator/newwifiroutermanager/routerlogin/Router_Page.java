/*
 * Shows the router's web admin page inside a WebView. onCreate binds the views and a
 * WifiStatusChecker, then calls loadRouterPage. That method checks the Wi-Fi state, takes the
 * gateway IPv4 address from the DHCP info and loads it over plain HTTP. RouterWebViewClient hides
 * the spinner when a page finishes. It also sends HTTP auth challenges through requestAuth to
 * showAuthDialog, whose buttons either proceed with the typed credentials or cancel the request.
 * Back presses, from the hardware key or the toolbar's up arrow, step back through WebView history
 * before leaving the activity, and the refresh button runs the whole load again.
 */
package com.aldator.newwifiroutermanager.routerlogin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import unnamed.WifiStatusChecker;

public class Router_Page extends AppCompatActivity {


    public ImageView refreshButton;
    public ProgressBar progressBar;
    public String gatewayAddress;
    public WifiStatusChecker networkChecker;
    public WebView webView;


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses the back logic, so it first pops WebView history and only leaves
        // the activity when there is none.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    public class RefreshClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loadRouterPage();
        }
    }

    /**
     * Needs networkChecker, progressBar, refreshButton and webView to be bound first, as onCreate
     * does before its call. On each failed check it hides the spinner and shows the refresh button
     * so the user can retry.
     */
    public void loadRouterPage() {
        try {
            ConnectivityManager connManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            mWifi.isConnectedOrConnecting();

            // The connection check runs before the enabled check, so only one toast is shown per
            // attempt and the connection message takes precedence.
            if(!networkChecker.isWifiConnected()) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.notConnectedWifi), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);
                return;
            }

            if(!networkChecker.isWifiEnabled()) {

                Toast.makeText(getApplicationContext(), getResources().getString(R.string.wifiDisabled), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);
                return;
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return;
        }

        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            gatewayAddress = Formatter.formatIpAddress(dhcpInfo.gateway);

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);

            // The spinner is shown before the load starts and is hidden again by
            // RouterWebViewClient.onPageFinished.
            progressBar.setVisibility(View.VISIBLE);

            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Sets the in-WebView back handling and the client that handles auth and spinner state
            // before loadUrl. The first request can already trigger an auth challenge.
            webView.setOnKeyListener(new BackKeyListener());
            webView.setWebViewClient(new RouterWebViewClient());
            webView.loadUrl("http://" + gatewayAddress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class BackKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down event is handled, and it is consumed only when there is history to
            // go back to. Otherwise false lets the activity's onBackPressed run, which then
            // finishes.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) v;

                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                        break;
                }
            }

            return false;
        }
    }

    public class RouterWebViewClient extends WebViewClient {
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // The title, name and password arguments are passed as null, so the dialog always
            // starts with empty fields.
            requestAuth(Router_Page.this, handler, host, realm, null, null, null);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }

    /**
     * Each call shows one dialog for one HttpAuthHandler. The handler must get exactly one proceed
     * or cancel, which the two buttons provide.
     */
    public final void showAuthDialog(final HttpAuthHandler handler, final String host, final String realm, final String title, final String name, final String password)
    {
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.login_dialog, null);

            final EditText userNameField = view.findViewById(R.id.login_user_name);
            final EditText passwordField = view.findViewById(R.id.login_password);

            InputMethodManager methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            methodManager.showSoftInput(userNameField, InputMethodManager.SHOW_IMPLICIT);
            methodManager.showSoftInput(passwordField, InputMethodManager.SHOW_IMPLICIT);

            builder.setView(view);
            // Not cancelable, so back or an outside tap cannot dismiss the dialog without
            // answering the handler.
            builder.setCancelable(false);
            builder.setPositiveButton("ok", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    String userName = userNameField.getText().toString();
                    String userPassword = passwordField.getText().toString();

                    // Saves the credentials in the WebView's HTTP auth store under this host and
                    // realm before the request resumes.
                    webView.setHttpAuthUsernamePassword(host, realm, userName, userPassword);

                    handler.proceed(userName, userPassword);

                    // The page load resumes after proceed, so the spinner is shown again until
                    // onPageFinished hides it.
                    progressBar.setVisibility(View.VISIBLE);

                }
            });
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    handler.cancel();
                }
            });

            builder.create().show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {

            // If onCreate failed before the WebView was bound, back presses are ignored and the
            // activity stays open.
            if (webView == null) {
                return;
            }

            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static bridge that forwards to the given activity's showAuthDialog, passing every argument
     * through unchanged.
     */
    public static void requestAuth(Router_Page activity, HttpAuthHandler handler, String host, String realm, String title, String name, String password) {
        activity.showAuthDialog(handler, host, realm, title, name, password);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_router_page);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            networkChecker = new WifiStatusChecker(getApplicationContext());
            progressBar = findViewById(R.id.progress);
            refreshButton = findViewById(R.id.refresh);
            webView = findViewById(R.id.webview);
            // Runs after every view and the checker are assigned, because loadRouterPage uses all
            // of them. The refresh listener is attached after this first load.
            loadRouterPage();
            refreshButton.setOnClickListener(new RefreshClickListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
