/*
 * An immutable record that groups the activity, the NativeTool callback, a tag and a request code,
 * so that one request travels as a single object.
 */
package com.obvavo.core.tool;

import android.app.Activity;

import app.cocos.CocosGameActivity;

public final class ToolRequest {
    public final Activity activity;
    public final NativeTool callback;
    public final String tag;
    public final int requestCode;

    /**
     * The constructor accepts only a CocosGameActivity, but stores it as a plain Activity, so
     * readers of the field get just the Activity API.
     */
    public ToolRequest(CocosGameActivity activity, NativeTool callback, String tag,
               int requestCode) {
        this.activity = activity;
        this.callback = callback;
        this.tag = tag;
        this.requestCode = requestCode;
    }
}
