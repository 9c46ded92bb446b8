/*
 * The calls of an ad screen's Activity, which LgAdsPage hands to the component that runs it.
 */
package com.lg.ads.open

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

interface AdComponent {
    fun onCreate(savedInstanceState: Bundle?)

    fun onResume()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onStart()

    fun onStop()

    fun onDestroy()

    fun onSaveInstanceState(outState: Bundle)

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean

    fun onBackPressed()

    fun finish()

    fun dispatchTouchEvent(event: MotionEvent): Boolean
}
