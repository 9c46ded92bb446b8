/*
 * Provides a FrameLayout whose layout, drawing, touch, child-management and configuration calls
 * are all routed to a view delegate from the ads service. The delegate is given parentApi, a
 * bridge whose methods call the FrameLayout versions directly, so it can add its own handling and
 * still run the stock behaviour. Control goes from an override here to the delegate, and may
 * return through parentApi to the superclass, but it never comes back into these overrides. The
 * delegate is created lazily on the first routed call.
 */
package com.lg.ads.open

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lg.ads.internal.api.ViewDelegateApi
import com.lg.ads.internal.service.AdsService
import provider.AutoAdsProvider

class LgAdsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    // Hands the delegate direct access to the FrameLayout implementations.
    private val parentApi = object : ViewDelegateApi {
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            // super@LgAdsLayout binds to FrameLayout's method. Calling onLayout on this view
            // instead would re-enter the delegate and recurse without end. The same holds for
            // every method in this bridge.
            super@LgAdsLayout.onLayout(changed, left, top, right, bottom)

        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // FrameLayout's onMeasure calls setMeasuredDimension. Android throws if a measure pass
            // ends without it, so the delegate must either call this or set the size itself.
            super@LgAdsLayout.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
           // Returns whether FrameLayout's own dispatch, which includes passing the event to
           // children, consumed the event.
           return super@LgAdsLayout.dispatchTouchEvent(event)
        }

        override fun onDraw(canvas: Canvas) {
          super@LgAdsLayout.onDraw(canvas)
        }

        override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
            super@LgAdsLayout.addView(child,index,params)
        }

        override fun removeViewInLayout(view: View?) {
            super@LgAdsLayout.removeViewInLayout(view)
        }

        override fun removeView(view: View?) {
          super@LgAdsLayout.removeView(view)
        }

        override fun setOnClickListener(l: OnClickListener?) {
          super@LgAdsLayout.setOnClickListener(l)
        }

        override fun setLayoutParams(params: ViewGroup.LayoutParams) {
            super@LgAdsLayout.setLayoutParams(params)
        }

        override fun removeAllViews() {
          super@LgAdsLayout.removeAllViews()
        }

        override fun onConfigurationChanged(newConfig: Configuration?) {
          super@LgAdsLayout.onConfigurationChanged(newConfig)
        }

        override fun isShown(): Boolean {
          return  super@LgAdsLayout.isShown()
        }

        override fun setId(id: Int) {
            super@LgAdsLayout.setId(id)
        }

        override fun removeDetachedView(child: View?, animate: Boolean) {
          super@LgAdsLayout.removeDetachedView(child,animate)
        }

        override fun removeViewsInLayout(start: Int, count: Int) {
            super@LgAdsLayout.removeViewsInLayout(start,count)
        }

        override fun removeViewAt(index: Int) {
            super@LgAdsLayout.removeViewAt(index)
        }

        override fun removeViews(start: Int, count: Int) {
            super@LgAdsLayout.removeViews(start,count)
        }

        override fun dispatchConfigurationChanged(newConfig: Configuration?) {
            super@LgAdsLayout.dispatchConfigurationChanged(newConfig)
        }

    }

    /**
     * Built once, on first access, with parentApi so the delegate can reach the superclass; all
     * overrides below share this one delegate.
     */
    private val delegateApiLazy = lazy {
        AutoAdsProvider.getInstance(context)
            .getLGService(AdsService::class.java)
            .createViewDelegateApi(context, parentApi)
    }

    private val delegateApi by delegateApiLazy


    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
       // Every addView overload in ViewGroup ends in this three-argument form, so routing it here
       // also covers the shorter overloads and XML inflation.
       delegateApi.addView(child,index,params)
    }

    override fun dispatchConfigurationChanged(newConfig: Configuration?) {
        delegateApi.dispatchConfigurationChanged(newConfig)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
       // The parent view sees the Boolean the delegate returns. False on a down event means this
       // view did not take the gesture, so the rest of that gesture is not sent here.
       return delegateApi.dispatchTouchEvent(event)
    }

    override fun isShown(): Boolean {
      return delegateApi.isShown()
    }

    public override fun onConfigurationChanged(newConfig: Configuration?) {
        // Widened from protected to public, as are onDraw, onLayout, onMeasure and
        // removeDetachedView, so callers outside the class can invoke them; they still go to the
        // delegate.
        delegateApi.onConfigurationChanged(newConfig)
    }

    public override fun onDraw(canvas: Canvas) {
       delegateApi.onDraw(canvas)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        delegateApi.onLayout(changed,left,top,right,bottom)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
      delegateApi.onMeasure(widthMeasureSpec,heightMeasureSpec)
    }

    override fun removeAllViews() {
        delegateApi.removeAllViews()
    }

    public override fun removeDetachedView(child: View?, animate: Boolean) {
      delegateApi.removeDetachedView(child,animate)
    }

    override fun removeView(view: View?) {
      delegateApi.removeView(view)
    }

    override fun removeViewAt(index: Int) {
      delegateApi.removeViewAt(index)
    }

    override fun removeViewInLayout(view: View?) {
       delegateApi.removeViewInLayout(view)
    }

    override fun removeViews(start: Int, count: Int) {
        delegateApi.removeViews(start,count)
    }

    override fun removeViewsInLayout(start: Int, count: Int) {
      delegateApi.removeViewsInLayout(start,count)
    }

    override fun setId(id: Int) {
      delegateApi.setId(id)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
       delegateApi.setLayoutParams(params)
    }

    override fun setOnClickListener(l: OnClickListener?) {
      // View's constructor calls this for an XML onClick attribute, before this class's fields
      // are set, so that call goes straight to FrameLayout.
      @Suppress("SENSELESS_COMPARISON")
      if (delegateApiLazy == null) super.setOnClickListener(l) else delegateApi.setOnClickListener(l)
    }
}
