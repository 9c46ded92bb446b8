package app.feedback.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import util.Logger;

public final class NetworkRetryListener implements View.OnClickListener {
    public final Activity activity;
    public final NetworkStatusHolder holder;
    public final int mode;

    public NetworkRetryListener(NetworkStatusHolder holder, Activity activity, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Logger.d("btn_goNetSetting");
                Intent intent = new Intent();
                intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                activity.startActivity(intent);
                return;
            default:
                Logger.d("btn_continue");
                ConnectivityManager cm = (ConnectivityManager)
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                boolean isNetworkAvailable = networkInfo != null && networkInfo.isConnected();
                if (isNetworkAvailable) {
                    holder.retryView.setVisibility(View.INVISIBLE);
                    holder.retryPending = false;
                } else {
                    Logger.d("\u7f51\u7edc\u5f02\u5e38\uff0c\u786e\u4fdd\u7f51\u7edc\u72b6\u6001\u8fde\u63a5\u4e0a\u624d\u53ef\u4ee5\u7ee7\u7eed\u6e38\u620f");
                    Toast.makeText(activity,
                            "\u7f51\u7edc\u5f02\u5e38\uff0c\u786e\u4fdd\u7f51\u7edc\u72b6\u6001\u8fde\u63a5\u4e0a\u624d\u53ef\u4ee5\u7ee7\u7eed\u6e38\u620f",
                            Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
