/*
 * Wraps a splash-ad delegate from AdsService for one placement. Unlike the other ad classes it has
 * no separate show step. The builder from createLoadConfigBuilder gathers the container, context,
 * both listeners, timeout and custom parameters into a SplashAdPlayConfig, and playAd hands that
 * config to the delegate. loadAd without a config and destroy are plain pass-throughs.
 */
package com.lg.ads.open

import android.content.Context
import com.lg.ads.open.Ad.*
import android.view.ViewGroup
import com.lg.ads.internal.service.AdsService
import provider.AutoAdsProvider

/**
 * 开屏广告类
 *
 * @param context 上下文
 */
class SplashAd(val context: Context,override val placementId:String) : Ad {

    /**
     * Created once, on first access, from the constructor's context and placementId.
     */
    private val splashAdApi by lazy {
        AutoAdsProvider.getInstance(context)
            .getLGService(AdsService::class.java)
            .createSplashAdApi(context,placementId)
    }

    /**
     * 创建广告加载配置构建器
     *
     * @see SplashAdPlayConfigBuilder 开屏广告加载配置构建器
     */
    override fun createLoadConfigBuilder(): SplashAdPlayConfigBuilder {
        // Returns a SplashAdPlayConfigBuilder from the load side of Ad. Because SplashAdPlayConfig
        // extends LoadAdConfig, the one config covers both loading and playing.
        return splashAdApi.createLoadConfigBuilder()
    }

    /**
     * 使用广告播放配置播放广告
     *
     * @param config 广告播放配置
     *
     * @see SplashAdPlayConfig 开屏广告播放配置
     */
    fun playAd(config: SplashAdPlayConfig) = splashAdApi.playAd(config)

    override fun loadAd() = splashAdApi.loadAd()

    /**
     * 开屏广告监听器
     */
    interface SplashAdListener : AdListener

    /**
     * 开屏广告播放配置
     */

    interface SplashAdPlayConfig : LoadAdConfig

    /**
     * 开屏广告加载配置构建器
     *
     * @see SplashAdPlayConfig 开屏广告播放配置
     *
     * @see createLoadConfigBuilder 创建广告加载配置构建器
     */
    interface SplashAdPlayConfigBuilder : LoadConfigBuilder {

        /**
         * 设置上下文
         *
         * @param context 上下文
         */
        fun setContext(context: Context?): SplashAdPlayConfigBuilder?

        /**
         * 设置广告容器
         *
         * @param adContainer 广告容器
         */
        fun setAdContainer(adContainer: ViewGroup?): SplashAdPlayConfigBuilder?

        /**
         * 设置广告加载监听器
         *
         * @param adLoadListener 广告加载监听器
         *
         * @see AdLoadListener 广告加载监听器
         */
        fun setAdLoadListener(adLoadListener: AdLoadListener?): SplashAdPlayConfigBuilder?

        /**
         * 设置广告展示监听器
         *
         * @param adShowListener 广告展示监听器
         *
         * @see AdListener 广告展示监听器
         */
        fun setAdShowListener(adShowListener: SplashAdListener?): SplashAdPlayConfigBuilder?

        /**
         * 设置加载超时
         *
         * @param timeout 加载超时时间
         */
        fun setTimeout(timeout: Long): SplashAdPlayConfigBuilder?

        /**
         * 设置[key],[value]自定义参数
         */
        fun withCustomParam(key: String, value: Any): SplashAdPlayConfigBuilder?

        /**
         * 构建开屏广告播放配置
         *
         * @return 广告播放配置
         */
        fun build(): SplashAdPlayConfig
    }

    /**
     * Touches splashAdApi, so destroy on an instance never used before first creates the delegate
     * and then destroys it.
     */
    override fun destroy() {
        splashAdApi.destroy()
    }
}
