/*
 * Acts as its own coroutine scope, backed by a context created once per instance, so any launched
 * work is tied to that scope. loadWebViewUrl starts a coroutine that receives the URL index, the
 * activity, the scheme link and the WebView. isNetworkConnected offers a blocking check of the
 * current connection that callers can run first. A synchronized lazy holds the shared instance, so
 * it is created at most once even when several threads reach it.
 */
package com.obvavo.core.linkConfTool;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import coroutines.CoroutineLauncher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

import utils.Checks;
import utils.Scopes;

public final class LinkConfWebLoader implements CoroutineScope {
    public static final Lazy<?> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LinkConfTool$Companion$S_INSTANCE$2.INSTANCE);
    public final ContextScope scopeContext = Scopes.create();


    public LinkConfWebLoader() {
    }

    public static boolean isNetworkConnected(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Checks.checkNotNull(cm);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network means no connection at all and returns false, so only a network
        // that exists and reports itself connected returns true.
        return info != null && info.isConnected();
    }

    public void loadWebViewUrl(Activity activity, WebView webView, int currentUrlIndex, String currentSchemeLink) {
        Checks.checkNotNullParameter(activity, "activity");
        // The call returns at once; the loading runs inside the coroutine, which lives in this
        // object's scope.
        CoroutineLauncher.launch(this, null, null, new LinkConfTool$loadWebViewUrl$1(currentUrlIndex, activity, currentSchemeLink, webView, null), 3);
    }

    /**
     * 获取协程上下文
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return scopeContext.a;
    }
}
