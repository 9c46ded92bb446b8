/*
 * An ad that is loaded first and shown when ready.
 */
package com.lg.ads.open

interface ShowAd : Ad {
    fun isAdReady(): Boolean

    fun showAd()

    fun createShowConfigBuilder(): ShowConfigBuilder

    interface ShowConfigBuilder

    interface ShowAdConfig
}
