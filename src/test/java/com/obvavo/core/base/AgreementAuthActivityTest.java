/*
 * Tests the consent screen that runs before the game: SDK setup at app start, agreeing, refusing,
 * and the terms pages. Agreeing writes agreement_auth.cert to the files dir, starts GameActivity
 * and finishes. A later launch that finds the file keeps its content invisible and moves on at
 * once. Each terms page opens in an alert dialog whose WebView loads a bundled asset, either when
 * offline or when no server URL is configured, and the server URL otherwise.
 */
package com.obvavo.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.lg.sdk.open.LGSdk;
import com.yfy.xqclds.mi.GameActivity;
import com.yfy.xqclds.mi.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AgreementAuthActivityTest {

    @After
    public void clearParams() {
        // The terms test points this property at a parameter file, and clearing it keeps other
        // tests on the bundled pages.
        System.clearProperty("lg.service.params");
    }

    @Test
    public void appStartInitsSdkFromConfig() {
        // Application startup has filled these fields before any test code runs.
        assertEquals("local-app", LGSdk.appId);
        assertEquals("local-channel", LGSdk.channelId);
        assertEquals("local-project", LGSdk.projectId);
        assertFalse(LGSdk.isDM);
    }

    @Test
    public void agreeRecordsConsentAndStartsGame_secondLaunchGoesStraightOn() {
        AgreementAuthActivity first = Robolectric.setupActivity(AgreementAuthActivity.class);
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_content).getVisibility());
        first.findViewById(R.id.agree).performClick();
        assertTrue(new File(first.getFilesDir(), "agreement_auth.cert").exists());
        assertEquals(GameActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        AgreementAuthActivity second = Robolectric.setupActivity(AgreementAuthActivity.class);
        // The cert file written by the first activity is still present. The second activity
        // therefore keeps the consent content hidden and forwards straight to the game.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.view_content).getVisibility());
        assertEquals(GameActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void refuseClosesWithoutGame() {
        AgreementAuthActivity activity = Robolectric.setupActivity(AgreementAuthActivity.class);
        activity.findViewById(R.id.refuse).performClick();
        assertTrue(activity.isFinishing());
        // Refusing finishes the screen without starting any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void termsPagesLoadLocalPageOfflineAndServerUrlOnline() throws Exception {
        AgreementAuthActivity activity = Robolectric.setupActivity(AgreementAuthActivity.class);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the privacy page falls back to its bundled asset.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("file:///android_asset/web/yfy.html", openPage(activity, R.id.tv_go_privacy_policy_page));

        shadowOf(cm).setActiveNetworkInfo(network);
        // Online but with no parameter file, the user agreement still loads its bundled asset.
        assertEquals("file:///android_asset/web/yhxy.html", openPage(activity, R.id.tv_go_user_agreement_page));

        File params = File.createTempFile("service", ".properties");
        Files.writeString(params.toPath(), "s_yszc=http://127.0.0.1/privacy\n");
        System.setProperty("lg.service.params", params.getPath());
        // Once s_yszc names a URL, the privacy page loads it. The user agreement has no entry in
        // the file, so it stays on its asset.
        assertEquals("http://127.0.0.1/privacy", openPage(activity, R.id.tv_go_privacy_policy_page));
        assertEquals("file:///android_asset/web/yhxy.html", openPage(activity, R.id.tv_go_user_agreement_page));
    }

    private static String openPage(AgreementAuthActivity activity, int button) {
        activity.findViewById(button).performClick();
        // The dialog appears only after the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        WebView page = dialog.findViewById(R.id.terms_and_conditions_web_content);
        String url = shadowOf(page).getLastLoadedUrl();
        // The back view inside the dialog dismisses it, so each call leaves no dialog showing for
        // the next one.
        dialog.findViewById(R.id.terms_and_conditions_back).performClick();
        assertFalse(dialog.isShowing());
        return url;
    }
}
