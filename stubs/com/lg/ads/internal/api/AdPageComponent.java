/*
 * Stand-in for the LG SDK's ad-screen component: it runs LgAdsPage through the page's parent API,
 * shows the placeholder ad as the screen's content, and closes the screen when the ad is tapped.
 */
package com.lg.ads.internal.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.lg.ads.open.AdComponent;

public final class AdPageComponent implements AdComponent {
    public final Activity activity;
    public final AdComponent parent;

    public AdPageComponent(Activity activity, AdComponent parent) {
        this.activity = activity;
        this.parent = parent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        parent.onCreate(savedInstanceState);
        View ad = AdApi.placeholder(activity);
        ad.setOnClickListener(view -> activity.finish());
        activity.setContentView(ad);
    }

    @Override
    public void onResume() {
        parent.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        parent.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        parent.onStart();
    }

    @Override
    public void onStop() {
        parent.onStop();
    }

    @Override
    public void onDestroy() {
        parent.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        parent.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return parent.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        parent.onBackPressed();
    }

    @Override
    public void finish() {
        parent.finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return parent.dispatchTouchEvent(event);
    }
}
