/*
 * Waits for the permission result of one NativeTool request: when the permission was granted it
 * saves the image; either way it stops listening.
 */
package permission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvavo.core.tool.ToolRequest;

public final class PermissionResultReceiver extends BroadcastReceiver {
    public final ToolRequest request;

    public PermissionResultReceiver(ToolRequest request) {
        this.request = request;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(request.activity).unregisterReceiver(this);
        int[] grantResults = intent.getIntArrayExtra("grantResults");
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            request.tool.saveImg(request.activity, request.fileName, request.mode);
        }
    }
}
