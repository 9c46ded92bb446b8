/*
 * Stand-in for the LG user-center SDK's login callback: what a login tells the app.
 */
package com.lg.ucenter.open;

import java.util.Map;

public interface LoginCallback {
    void onLoginSuccess(Map map);

    void onLoginFailed(int code, String message);

    void onLogOut(Map map);

    void onUserInfoChange(Map map);
}
