/*
 * Shows the current Wi-Fi signal as a percentage on a SignalStrength view and a text label. One
 * second after creation, it hides the spinner and shows the first reading. The button resets the
 * display to 0, shows the spinner and reads again after 1.5 seconds. calculateSignalPercent maps
 * the connection's RSSI onto 100 levels.
 */
package com.aldator.newwifiroutermanager.routerlogin;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.SignalStrength;

public class SignalStrengthActivity extends AppCompatActivity {

    public Button checkButton;
    public TextView percentText;
    public ProgressBar progressBar;

    public SignalStrength signalView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signal_strength);
        signalView = (SignalStrength) findViewById(R.id.signal);
        percentText = findViewById(R.id.textView_p);
        checkButton = findViewById(R.id.checkSignalStrength);
        progressBar=findViewById(R.id.progress);

        signalView.setTheme(SignalStrength.Theme.ROUNDED);
        // A no-argument Handler uses the calling thread's looper, here the main thread, so the
        // delayed runnable may update views.
        final  Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                int percent = calculateSignalPercent();
                signalView.setSignalLevel(percent);
                percentText.setText(percent + " %");
            }
        }, 1000);

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the old reading while the spinner shows, so a stale value is not
                // displayed during the delay.
                signalView.setSignalLevel(0);
                percentText.setText( 0+ " %");
                progressBar.setVisibility(View.VISIBLE);
                final  Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        int percent = calculateSignalPercent();
                        signalView.setSignalLevel(percent);
                        percentText.setText(percent + " %");
                    }
                }, 1500);
            }
        });
    }

    /**
     * calculateSignalLevel with 100 levels returns 0 to 99, so the result stays below 100. For
     * example, level 50 gives 0.5, then 50. Any exception, such as a missing service or connection
     * info, yields 0.
     */
    public int calculateSignalPercent() {
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            int numberOfLevels = 100;
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int rssi = wifiInfo.getRssi();
            int level = WifiManager.calculateSignalLevel(rssi, numberOfLevels);
            double fraction = level / (double) numberOfLevels;
            double percentage = fraction * 100;
            Log.e("rssi", "rssi =  " + rssi);
            return (int) percentage;
        } catch (Exception e) {
            return 0;
        }
    }
}
