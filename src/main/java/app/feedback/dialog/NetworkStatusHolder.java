package app.feedback.dialog;

import android.view.View;

public final class NetworkStatusHolder {
    public static NetworkStatusHolder instance;
    public boolean retryPending;
    public View retryView;
}
