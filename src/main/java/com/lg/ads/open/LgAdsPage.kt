/*
 * Hosts an ad screen whose behaviour comes from an AdComponent created by AdsService. Each
 * lifecycle, key, back, touch and finish callback is forwarded to that component instead of
 * running the Activity's own code. The component receives parentApiInvoke, whose methods call the
 * real Activity implementations, so it decides if and when the framework's default handling runs.
 * The component is built lazily on the first forwarded call, which in practice is onCreate.
 */
package com.lg.ads.open

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.lg.ads.internal.service.AdsService
import provider.AutoAdsProvider

/**
 * Suppressed because the overrides below never call super directly. Those super calls happen only
 * through parentApiInvoke.
 */
@SuppressLint("MissingSuperCall")
class LgAdsPage : Activity() {

    /**
     * Bridge handed to the component. super@LgAdsPage reaches Activity's implementations, which
     * the overrides below hide. Android requires super.onCreate and the other lifecycle supers to
     * run, so the component must call these for the Activity to work.
     */
    private val parentApiInvoke = object : AdComponent{
        override fun onCreate(savedInstanceState: Bundle?) {
            super@LgAdsPage.onCreate(savedInstanceState)
        }

        override fun onResume() {
            super@LgAdsPage.onResume()
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super@LgAdsPage.onActivityResult(requestCode, resultCode, data)
        }

        override fun onStart() {
            super@LgAdsPage.onStart()
        }

        override fun onStop() {
            super@LgAdsPage.onStop()
        }

        override fun onDestroy() {
            super@LgAdsPage.onDestroy()
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super@LgAdsPage.onSaveInstanceState(outState)
        }

        override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
            return super@LgAdsPage.onKeyDown(keyCode, event)
        }

        override fun onBackPressed() {
            super@LgAdsPage.onBackPressed()
        }

        override fun finish() {
            super@LgAdsPage.finish()
        }

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            return super@LgAdsPage.dispatchTouchEvent(event)
        }
    }

    /**
     * Created once, on first access, with this Activity as context. Lazy's default synchronisation
     * means concurrent first access still yields a single component.
     */
    val sdkActivityComponent : AdComponent by lazy {
        val adsService = AutoAdsProvider.getInstance(this@LgAdsPage)
            .getLGService(AdsService::class.java)
        adsService.createAdComponent(this@LgAdsPage, parentApiInvoke)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return sdkActivityComponent.dispatchTouchEvent(event)
    }

    override fun finish() {
        sdkActivityComponent.finish()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        sdkActivityComponent.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        sdkActivityComponent.onBackPressed()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        sdkActivityComponent.onCreate(savedInstanceState)
    }

    final override fun onDestroy() {
        sdkActivityComponent.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return sdkActivityComponent.onKeyDown(keyCode, event)
    }

    final override fun onResume() {
        sdkActivityComponent.onResume()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        sdkActivityComponent.onSaveInstanceState(outState)
    }

    final override fun onStart() {
        sdkActivityComponent.onStart()
    }

    final override fun onStop() {
        sdkActivityComponent.onStop()
    }
}
