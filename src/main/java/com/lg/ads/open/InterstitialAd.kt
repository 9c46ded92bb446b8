/*
 * Wraps an interstitial ad placement with a load-then-show flow. Each call is forwarded to one
 * interstitial API object, which the ads service creates for this context and placement ID on
 * first use. The load and show config builders produce the config objects that the loadAd(config)
 * and showAd(config) overloads pass on. isAdReady() lets a caller check before showing, and
 * destroy() releases the API.
 */
package com.lg.ads.open

import android.content.Context
import com.lg.ads.internal.service.AdsService
import provider.AutoAdsProvider

/**
 * 插屏广告的入口控制器，提供加载与展示能力。
 *
 * @param context 当前上下文，用于获取广告服务并创建广告控制器。
 * @param placementId 广告位 ID。
 */
class InterstitialAd(val context: Context, override val placementId: String) :
    ShowAd {
    /**
     * The service lookup runs once, on first access, under lazy's default synchronized mode.
     */
    private val adApiLazy = lazy {
        AutoAdsProvider.getInstance(context)
            .getLGService(AdsService::class.java)
            .createInterstitialAdApi(context, placementId)
    }

    /**
     * Public delegated view of adApiLazy, so the wrapper methods read it as a plain property while
     * creation still waits for the first use.
     */
    val adApi by adApiLazy


    /**
     * 销毁广告资源并释放内部对象。
     */
    override fun destroy() {
        adApi.destroy()
    }

    /**
     * 判断当前广告素材是否已经准备就绪。
     *
     * @return `true` 表示可以立即展示，`false` 表示尚未加载成功。
     */
    override fun isAdReady(): Boolean {
        // The API gives the answer; use it to gate showAd(), since loading and showing are
        // separate calls.
        return adApi.isAdReady()
    }

    /**
     * 触发广告加载流程。
     */
    override fun loadAd() {
        adApi.loadAd()
    }

    /**
     * 立即展示已加载的广告。
     */
    override fun showAd() {
        adApi.showAd()
    }

    /**
     * 创建用于加载广告的配置构建器。
     *
     * @return 构建器实例，可用于链式配置加载参数。
     */
    override fun createLoadConfigBuilder(): InterstitialAdLoadConfigBuilder {
        return adApi.createLoadConfigBuilder()
    }

    /**
     * 创建用于展示广告的配置构建器。
     *
     * @return 构建器实例，可用于链式配置展示回调。
     */
    override fun createShowConfigBuilder(): InterstitialAdShowConfigBuilder {
        return adApi.createShowConfigBuilder()
    }

    /**
     * 使用给定配置加载广告。
     *
     * @param config 广告加载配置。
     */
    fun loadAd(config: InterstitialAdLoadConfig) {
        adApi.loadAd(config)
    }

    /**
     * 使用指定展示配置展示广告。
     *
     * @param config 广告展示配置。
     */
    fun showAd(config: InterstitialAdShowAdConfig) {
        adApi.showAd(config)
    }

    /**
     * 定义插屏广告展示相关的回调约定。
     */
    interface InterstitialAdListener : Ad.AdListener


    /**
     * 插屏广告展示配置构建器，负责链式配置展示监听与自定义参数。
     */
    interface InterstitialAdShowConfigBuilder : ShowAd.ShowConfigBuilder {

        /**
         * Called last in a chain, it turns the collected listener, parameters and context into the
         * config that showAd(config) takes.
         */
        fun build(): InterstitialAdShowAdConfig

        fun setAdShowListener(listener: InterstitialAdListener): InterstitialAdShowConfigBuilder

        fun withCustomParam(key: String, value: Any): InterstitialAdShowConfigBuilder

        fun setContext(context: Context): InterstitialAdShowConfigBuilder


    }


    /**
     * 插屏广告展示配置。
     */
    interface InterstitialAdShowAdConfig : ShowAd.ShowAdConfig


    /**
     * 插屏广告加载配置构建器，负责链式配置加载监听与超时时间。
     */
    interface InterstitialAdLoadConfigBuilder : Ad.LoadConfigBuilder {
        fun build(): InterstitialAdLoadConfig

        fun setAdLoadListener(listener: Ad.AdLoadListener): InterstitialAdLoadConfigBuilder


        fun setTimeout(timeout: Long): InterstitialAdLoadConfigBuilder


    }


    /**
     * 插屏广告加载配置。
     */
    interface InterstitialAdLoadConfig : Ad.LoadAdConfig
}
