/*
 * Robolectric tests of the game screen: it registers itself with BridgeContainer, sends the login
 * result to JavaScript, and shows the enter-game ad only when a service-params file turns it on.
 * Each test polls the main looper until the expected JavaScript calls or ad state appear.
 */
package app.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lg.ads.internal.api.AutoAd;
import com.lg.autoAds.InterstitialAutoAds;
import com.obvavo.ads.StrategyManager;
import com.obvavo.cocosplayer.bridge.BridgeContainer;
import com.yfy.xqclds.mi.GameActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import pay.sdk.AlipayCore;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private GameActivity activity;

    @Before
    public void startGame() {
        // The recorded JavaScript calls are held statically, so they are cleared before each new
        // activity starts.
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        activity = Robolectric.setupActivity(GameActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void clearParams() {
        // Removes the params path that the ad test sets, so later tests start with the ad switch
        // off.
        System.clearProperty("lg.service.params");
    }

    @Test
    public void startSignsInAndSendsResultToJavaScript() throws Exception {
        assertSame(activity, BridgeContainer.sGameActivity);
        // Starting the screen alone yields one call, a successful login result.
        assertEquals(Arrays.asList("onLoginResult({\"success\":true})"), awaitCalls(1));
    }

    @Test
    public void loginCallbacksSendFailureAndSuccess() throws Exception {
        awaitCalls(1);
        new GameLoginCallback(activity).onLoginFailed(-1, "cancelled");
        new AlipayCore().onLoginFailed(-1, "cancelled");
        new AlipayCore().onLoginSuccess(null);
        // subList(1, 4) skips the start-up result, leaving the three callbacks in call order.
        assertEquals(Arrays.asList("onLoginResult({\"success\":false})", "onLoginResult({\"success\":false})",
                "onLoginResult({\"success\":true})"), awaitCalls(4).subList(1, 4));
    }

    @Test
    public void signInShowsEnterGameAdOnceOnlyWhenSwitchedOn() throws Exception {
        // Cleared first so an ad left by another test cannot pass the null check below.
        InterstitialAutoAds.api = null;
        await(() -> ShadowLog.getLogsForTag(StrategyManager.class.getName()).stream()
                .anyMatch(log -> log.msg.equals("loginSuccess:adSwitch=false")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(InterstitialAutoAds.api);

        File params = File.createTempFile("service", ".properties");
        // A params file setting enterGameShowAd to 1, found through the lg.service.params
        // property, turns the ad on for the next screen.
        Files.writeString(params.toPath(), "enterGameShowAd=1\n");
        System.setProperty("lg.service.params", params.getPath());
        Robolectric.setupActivity(GameActivity.class);
        await(() -> InterstitialAutoAds.api != null && ((AutoAd) InterstitialAutoAds.api).shows > 0);
        AutoAd ad = (AutoAd) InterstitialAutoAds.api;
        assertTrue(ad.initialized);
        assertEquals(1, ad.shows);
    }

    private static List<String> awaitCalls(int count) throws InterruptedException {
        await(() -> Cocos2dxJavascriptJavaBridge.evaluated.size() >= count);
        return Cocos2dxJavascriptJavaBridge.evaluated;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of about 10 ms, some 2 s; on timeout it returns quietly and the
        // assertion after it fails instead.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
