/*
 * An immutable record that groups the activity, the NativeTool, the file name and the save mode,
 * so that one request travels as a single object.
 */
package com.obvavo.core.tool;

import android.app.Activity;

import app.cocos.CocosGameActivity;

public final class ToolRequest {
    public final Activity activity;
    public final NativeTool tool;
    public final String fileName;
    public final int mode;

    /**
     * The constructor accepts only a CocosGameActivity, but stores it as a plain Activity, so
     * readers of the field get just the Activity API.
     */
    public ToolRequest(CocosGameActivity activity, NativeTool tool, String fileName,
               int mode) {
        this.activity = activity;
        this.tool = tool;
        this.fileName = fileName;
        this.mode = mode;
    }
}
