/*
 * An ad placement: it loads with a config from its builder, and is destroyed when done.
 */
package com.lg.ads.open

interface Ad {
    val placementId: String

    fun createLoadConfigBuilder(): LoadConfigBuilder

    fun loadAd()

    fun destroy()

    interface AdListener

    interface AdLoadListener

    interface LoadConfigBuilder

    interface LoadAdConfig
}
