package app.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvavo.cocosplayer.bridge.BridgeContainer;
import com.yfy.xqclds.mi.GameActivity;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pay.sdk.AlipayCore;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private GameActivity activity;

    @Before
    public void startGame() {
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        activity = Robolectric.setupActivity(GameActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startSignsInAndSendsResultToJavaScript() throws Exception {
        assertSame(activity, BridgeContainer.sGameActivity);
        assertEquals(Arrays.asList("onLoginResult({\"success\":true})"), awaitCalls(1));
    }

    @Test
    public void loginCallbacksSendFailureAndSuccess() throws Exception {
        awaitCalls(1);
        new GameLoginCallback(activity).onLoginFailed(-1, "cancelled");
        new AlipayCore().onLoginFailed(-1, "cancelled");
        new AlipayCore().onLoginSuccess(null);
        assertEquals(Arrays.asList("onLoginResult({\"success\":false})", "onLoginResult({\"success\":false})",
                "onLoginResult({\"success\":true})"), awaitCalls(4).subList(1, 4));
    }

    private static List<String> awaitCalls(int count) throws InterruptedException {
        for (int i = 0; i < 100 && Cocos2dxJavascriptJavaBridge.evaluated.size() < count; i++) {
            Thread.sleep(20);
        }
        return Cocos2dxJavascriptJavaBridge.evaluated;
    }
}
