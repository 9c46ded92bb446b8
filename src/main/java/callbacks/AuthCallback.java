/*
 * Runs once consent is given: starts the game and closes the consent screen.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;

import com.yfy.xqclds.mi.GameActivity;

public final class AuthCallback implements Runnable {
    public final Activity activity;
    public final int kind;

    public AuthCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, GameActivity.class));
        activity.finish();
    }
}
