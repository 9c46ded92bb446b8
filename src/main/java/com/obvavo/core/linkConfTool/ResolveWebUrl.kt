/*
 * Chooses the page for a WebView. For type 1 or 2 it reads a service parameter through LGSdk and
 * keeps it only if it is a String. Any other type, a non-String value or an empty value falls back
 * to defaultUrl.
 */
package com.obvavo.core.linkConfTool

import android.app.Activity
import android.webkit.WebView
import com.lg.sdk.open.LGSdk

fun loadResolvedUrl(type: Int, act: Activity, defaultUrl: String, webView: WebView) {
    var resolvedUrl: String? = null

    when (type) {
        1 -> {
            val data = LGSdk.readServiceParam(act, "s_yszc")
            if (data is String) resolvedUrl = data
        }

        2 -> {
            val data = LGSdk.readServiceParam(act, "s_yhxy")

            if (data is String) resolvedUrl = data
        }
    }

    // For example, if type 2 returns an empty string, the code loads defaultUrl.
    val finalUrl = if (resolvedUrl.isNullOrEmpty()) defaultUrl else resolvedUrl
    webView.loadUrl(finalUrl)
}
