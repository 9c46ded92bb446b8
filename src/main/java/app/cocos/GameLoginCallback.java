/*
 * Turns login outcomes into a LoginResult pushed to the owning CocosGameActivity's JavaScript
 * side: failure sends create(false), success sends create(true) and then lets StrategyManager
 * decide on the enter-game ad, and logout and user-info changes are ignored.
 */
package app.cocos;

import com.lg.ucenter.open.LoginCallback;
import com.obvavo.ads.StrategyManager;

import java.util.Map;

import pay.sdk.LoginResult;

public final class GameLoginCallback implements LoginCallback {
    /**
     * Activity that receives every login result, fixed in the constructor.
     */
    public final CocosGameActivity activity;

    public GameLoginCallback(CocosGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLogOut(Map map) {
    }

    @Override
    public final void onLoginFailed(int code, String message) {
        LoginResult result = LoginResult.create(false);
        activity.sendLoginResultToJs(result);
    }

    @Override
    public final void onLoginSuccess(Map map) {
        LoginResult result = LoginResult.create(true);
        activity.sendLoginResultToJs(result);
        StrategyManager.Companion.getS_INSTANCE().loginSuccess(activity);
    }

    @Override
    public final void onUserInfoChange(Map map) {
    }
}
