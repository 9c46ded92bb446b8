/*
 * Routes the four buttons of the consent screen: 0 the privacy policy, 1 the user agreement,
 * 2 refuse (the screen closes), 3 agree (consent is recorded and the game goes on).
 */
package listeners;

import android.view.View;

import app.support.SecureDialogUtils;

import callbacks.AuthCallback;

import com.obvavo.ads.AdsSdk;
import com.obvavo.core.base.AgreementAuthActivity;

import java.io.File;
import java.io.IOException;

import util.Logger;

public final class ClickDispatcher implements View.OnClickListener {
    public final AgreementAuthActivity activity;
    public final int kind;

    public ClickDispatcher(AgreementAuthActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind above 2, not only 3, falls to the agree branch.
        switch (kind) {
            case 0:
                // Kinds 0 and 1 open the terms dialog with 1 and 2 respectively, and the consent
                // screen stays open.
                SecureDialogUtils.showTermsDialog(activity, 1);
                return;
            case 1:
                SecureDialogUtils.showTermsDialog(activity, 2);
                return;
            case 2:
                activity.finish();
                return;
            default:
                try {
                    // createNewFile returns false when the file already exists, which is no error;
                    // only an IOException is logged, and consent goes ahead either way.
                    new File(activity.getFilesDir(), "agreement_auth.cert").createNewFile();
                } catch (IOException e) {
                    Logger.e(ClickDispatcher.class.getSimpleName(), "agreement_auth.cert", e);
                }
                AgreementAuthActivity.clearAuthLock(activity);
                // authCallback runs the callback at once, so the game activity starts and this
                // consent screen finishes here.
                AdsSdk.getInstance().authCallback(new AuthCallback(activity, 5));
        }
    }
}
