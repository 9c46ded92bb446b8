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

import app.support.SecureDialogUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LinkConfWebLoader implements CoroutineScope {
    public static final Lazy<LinkConfWebLoader> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LinkConfWebLoaderProvider.INSTANCE);
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();


    public LinkConfWebLoader() {
    }

    public static boolean isNetworkConnected(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Intrinsics.checkNotNull(cm);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network means no connection at all and returns false, so only a network
        // that exists and reports itself connected returns true.
        return info != null && info.isConnected();
    }

    public void loadWebViewUrl(Activity activity, WebView webView, int currentUrlIndex, String currentSchemeLink) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The call returns at once; the loading runs inside the coroutine, which lives in this
        // object's scope.
        Function2<CoroutineScope, Object, Object> block = (scope, continuation) -> {
            ResolveWebUrlKt.loadResolvedUrl(currentUrlIndex, activity, currentSchemeLink, webView);
            return Unit.INSTANCE;
        };
        SecureDialogUtils.launch$default(this, null, null, block, 3);
    }

    /**
     * 获取协程上下文
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
