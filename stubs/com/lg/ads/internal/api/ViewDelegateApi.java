/*
 * Stand-in for the LG SDK's view-delegate interface: the calls of LgAdsLayout that its delegate
 * takes, and that the layout's parent API answers with the FrameLayout's own behaviour.
 */
package com.lg.ads.internal.api;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public interface ViewDelegateApi {
    void onLayout(boolean changed, int left, int top, int right, int bottom);

    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    boolean dispatchTouchEvent(MotionEvent event);

    void onDraw(Canvas canvas);

    void addView(View child, int index, ViewGroup.LayoutParams params);

    void removeViewInLayout(View view);

    void removeView(View view);

    void setOnClickListener(View.OnClickListener listener);

    void setLayoutParams(ViewGroup.LayoutParams params);

    void removeAllViews();

    void onConfigurationChanged(Configuration newConfig);

    boolean isShown();

    void setId(int id);

    void removeDetachedView(View child, boolean animate);

    void removeViewsInLayout(int start, int count);

    void removeViewAt(int index);

    void removeViews(int start, int count);

    void dispatchConfigurationChanged(Configuration newConfig);
}
