/*
 * Turns each of the three home buttons into a link to its screen. onCreate must set activity_home
 * before calling openOnClick, because openOnClick finds its button in that layout. Each click then
 * starts the given activity class with an explicit intent from this activity.
 */
package com.aldator.newwifiroutermanager.routerlogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen: a button each for the router page, the router password list and the signal
 * strength screen.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        openOnClick(R.id.router_page_button, Router_Page.class);
        openOnClick(R.id.router_password_button, Router_password.class);
        openOnClick(R.id.signal_strength_button, SignalStrengthActivity.class);
    }

    /**
     * If the layout lacks the id, findViewById returns null and setOnClickListener throws during
     * onCreate.
     */
    public void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, screen));
            }
        });
    }
}
