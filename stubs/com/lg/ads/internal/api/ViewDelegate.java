/*
 * Stand-in for the LG SDK's view delegate: it adds nothing of its own and answers every call
 * through the parent API that it was given.
 */
package com.lg.ads.internal.api;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class ViewDelegate implements ViewDelegateApi {
    public final ViewDelegateApi parent;

    public ViewDelegate(ViewDelegateApi parent) {
        this.parent = parent;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        parent.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        parent.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return parent.dispatchTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        parent.onDraw(canvas);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        parent.addView(child, index, params);
    }

    @Override
    public void removeViewInLayout(View view) {
        parent.removeViewInLayout(view);
    }

    @Override
    public void removeView(View view) {
        parent.removeView(view);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        parent.setOnClickListener(listener);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        parent.setLayoutParams(params);
    }

    @Override
    public void removeAllViews() {
        parent.removeAllViews();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        parent.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean isShown() {
        return parent.isShown();
    }

    @Override
    public void setId(int id) {
        parent.setId(id);
    }

    @Override
    public void removeDetachedView(View child, boolean animate) {
        parent.removeDetachedView(child, animate);
    }

    @Override
    public void removeViewsInLayout(int start, int count) {
        parent.removeViewsInLayout(start, count);
    }

    @Override
    public void removeViewAt(int index) {
        parent.removeViewAt(index);
    }

    @Override
    public void removeViews(int start, int count) {
        parent.removeViews(start, count);
    }

    @Override
    public void dispatchConfigurationChanged(Configuration newConfig) {
        parent.dispatchConfigurationChanged(newConfig);
    }
}
