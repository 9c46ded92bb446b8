/*
 * Stand-in for the sign-in service, which is not rebuilt. A login signs the device in as a
 * guest, named by its Android id, and answers on the main thread.
 */
package login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.lg.ucenter.open.LoginCallback;

import java.util.Collections;

public final class LoginHelper {
    private static final LoginHelper INSTANCE = new LoginHelper();

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity, LoginCallback callback) {
        String guestId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoginSuccess(Collections.singletonMap("uid", guestId)));
    }
}
