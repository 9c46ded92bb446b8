/*
 * The game screen. It hands runtime-permission results on as a local broadcast, for the tools
 * that asked for a permission.
 */
package com.yfy.xqclds.mi;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.cocos.CocosGameActivity;

public class GameActivity extends CocosGameActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent intent = new Intent("listen_on_request_permissions_result");
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("permissions", permissions);
        intent.putExtra("grantResults", grantResults);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
