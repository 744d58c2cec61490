/*
 * Lists routers from bundled resources in a RecyclerView and narrows the list with two search
 * fields. onCreate reads the routersData typed array, where each item points to a string array
 * whose first four entries become one RouterEntry. Both text watchers store their field's trimmed
 * text in a shared field, then pass both stored values to the adapter's filter, so every keystroke
 * filters on the two fields together. The screen also has a notice that hides itself when tapped,
 * and a banner ad.
 */
package com.aldator.newwifiroutermanager.routerlogin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.RouterEntry;
import unnamed.RouterListAdapter;
import unnamed.TitledActivity;

public class Router_password extends TitledActivity {

    public RecyclerView recyclerView;

    public RouterListAdapter adapter;

    public RecyclerView.LayoutManager layoutManager;

    public EditText firstSearchView;

    public EditText secondSearchView;

    public ArrayList<RouterEntry> routers;

    public Context context;

    /**
     * Starts as "" so the first change in either field passes a non-null value for the other
     * field.
     */
    public String firstFilter = "";

    public String secondFilter = "";


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {

            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_router_password);

            titleText.setText(R.string.main_screen_router_password);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            final RelativeLayout noticeLayout = findViewById(R.id.notice_msg);
            // Tapping the notice hides it for the life of this activity only. Nothing records the
            // dismissal.
            noticeLayout.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    noticeLayout.setVisibility(RelativeLayout.GONE);
                }
            });

            recyclerView = findViewById(R.id.recyclerview);
            recyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            routers = new ArrayList<>();

            // The TypedArray is released by recycle after the loop, once all resource ids have
            // been read.
            final TypedArray types = getResources().obtainTypedArray(R.array.routersData);

            final String[][] data = new String[types.length()][];

            for (int i = 0; i < data.length; i++) {

                // getResourceId returns the default 0 when an item is not a resource reference.
                // Such items are skipped, leaving data[i] null and adding no entry, so routers can
                // be shorter than types.length().
                int id = types.getResourceId(i, 0);

                if (id > 0) {
                    data[i] = getResources().getStringArray(id);

                    final String IP_ADDRESS = !TextUtils.isEmpty(data[i][2]) ? data[i][2].trim() : "";
                    final String PASS = !TextUtils.isEmpty(data[i][3]) ? data[i][3].trim() : "";
                    // Items 0 and 1 go in as stored, without trimming.
                    routers.add(new RouterEntry(data[i][0], data[i][1], IP_ADDRESS, PASS));

                }

            }
            types.recycle();

            adapter = new RouterListAdapter(context, routers);

            recyclerView.setAdapter(adapter);

            firstSearchView = findViewById(R.id.simpleSearchView);
            secondSearchView = findViewById(R.id.simpleSearchView1);

            firstSearchView.addTextChangedListener(new FirstSearchWatcher());
            secondSearchView.addTextChangedListener(new SecondSearchWatcher());

            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }


    public class FirstSearchWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // With "tp" typed here and the second field empty, this calls adapter.filter("tp",
            // "").
            firstFilter = s.toString().trim();
            adapter.filter(firstFilter, secondFilter);
        }

    }

    public class SecondSearchWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Updates only its own field and reuses the last value from the first watcher, so the
            // two filters always act together.
            secondFilter = s.toString().trim();
            adapter.filter(firstFilter, secondFilter);
        }

    }
}
