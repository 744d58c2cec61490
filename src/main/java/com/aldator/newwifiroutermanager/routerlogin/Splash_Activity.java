package com.aldator.newwifiroutermanager.routerlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lucem.anb.cardslide2.SliderAnimate;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen that opens HomeActivity once it has been in the foreground for 1.5 s.
 */
public class Splash_Activity extends Activity {
    public SliderAnimate sliderAnimate;
    public Boolean launchReady;
    public Splash_Activity self;
    public Context context;
    public Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sliderAnimate = findViewById(R.id.slider_animate);
        sliderAnimate.startSlide();
        sliderAnimate.setStartPoint(SliderAnimate.J);

        self = this;
        context = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        timer = new Timer();
        // TimerTask runs on a background thread, so starting the next activity is posted to the UI
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                launchReady = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(self, HomeActivity.class);
                        startActivity(intent);
                        // Finishing here keeps back on HomeActivity from returning to the splash.
                        finish();
                    }
                });
            }
        }, 1500);
    }

    @Override
    public void onPause() {
        // Stops the pending launch if the splash leaves the foreground within 1.5 s. onResume
        // schedules a new Timer, as a cancelled one cannot be scheduled again.
        timer.cancel();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
