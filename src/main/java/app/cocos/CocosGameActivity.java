/*
 * Base game activity that initialises the bridge containers, starts login and then the ad polling
 * loop as soon as it is created, then relays login results to the JavaScript side on the GL
 * thread. Login outcomes come back through GameLoginCallback, which calls sendLoginResultToJs and
 * then StrategyManager.loginSuccess. The lifecycle overrides only log and delegate to AppActivity,
 * and they are final, so subclasses cannot change this order.
 */
package app.cocos;

import android.os.Bundle;

import com.obvavo.ads.StrategyManager;
import com.obvavo.cocosplayer.bridge.BridgeContainer;
import com.obvavo.cocosplayer.bridge.FunctionBridgeContainer;

import login.LoginHelper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import pay.sdk.LoginResult;

import util.Logger;

public abstract class CocosGameActivity extends AppActivity {
    public static final int FLAG_NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Logger.log("onCreate", CocosGameActivity.class.getName());
        // The bridges are initialised and login is started only after AppActivity.onCreate has
        // run.
        super.onCreate(savedInstanceState);
        BridgeContainer.init(this);
        FunctionBridgeContainer.init(this);
        LoginHelper.getInstance().login(this, new GameLoginCallback(this));
        StrategyManager.Companion.getS_INSTANCE().init(this);
    }

    @Override
    public final void onResume() {
        Logger.log("onResume", CocosGameActivity.class.getName());
        super.onResume();
    }


    @Override
    public final void onPause() {
        Logger.log("onPause", CocosGameActivity.class.getName());
        super.onPause();
    }

    @Override
    public final void onStop() {
        Logger.log("onStop", CocosGameActivity.class.getName());
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        Logger.log("onDestroy", CocosGameActivity.class.getName());
        super.onDestroy();
    }

    /**
     * 调用 Javascript 的接口, 发送登录结果
     *
     * @param baseResult - 登录结果信息
     */
    public final void sendLoginResultToJs(final LoginResult baseResult) {
        Logger.log("callCocosJS:data:" + baseResult.toJson(), CocosGameActivity.class.getSimpleName());
        // Only an exception thrown by runOnGLThread itself is caught here; it is logged as an
        // error instead of propagating to the caller.
        try {
            runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("onLoginResult(" + baseResult.toJson() + ")"));
            Logger.log("callCocosJS:onSuccess:data:" + baseResult.toJson(), CocosGameActivity.class.getSimpleName());
        } catch (Throwable e) {
            Logger.e(CocosGameActivity.class.getSimpleName(), "callCocosJS:onFailure", e);
        }
    }

}
