/*
 * Wraps a banner ad placement. Every public call is forwarded to a banner API object that the ads
 * service creates for this context and placement ID. The only local state is the lazy holder for
 * that object. Nothing talks to the service until the first call, so constructing a BannerAd is
 * cheap. After that, loads, config builders and the container view all come from the same API
 * instance, and destroy() releases it.
 */
package com.lg.ads.open

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lg.ads.internal.service.AdsService
import provider.AutoAdsProvider

@SuppressLint("ViewConstructor")
class BannerAd(context: Context, override val placementId: String) : Ad{




    /**
     * Kotlin's lazy, synchronized by default, runs this service lookup once on the first .value
     * read; later calls from any thread reuse the same API object, so one BannerAd never holds
     * two.
     */
    private val bannerAdApiLazy = lazy {
        AutoAdsProvider.getInstance(context)
            .getLGService(AdsService::class.java)
            .createBannerAdApi(context, placementId)
    }







    /**
     * 销毁广告视图与其底层资源。
     */
    override fun destroy() {
        bannerAdApiLazy.value.destroy()
    }


    /**
     * Returns the view the host adds to its layout to show the banner; it comes from the same
     * lazily created API that loadAd uses.
     */
    fun getAdContainer(): View {
        return bannerAdApiLazy.value.getAdContainer()
    }




    /**
     * 请求加载广告内容。
     */
    override fun loadAd() {
        bannerAdApiLazy.value.loadAd()
    }

    /**
     * 创建广告加载配置的构造器。
     *
     * @return 可用于配置加载参数的 Builder。
     */
    override fun createLoadConfigBuilder(): BannerAdLoadConfigBuilder {
        return bannerAdApiLazy.value.createLoadConfigBuilder()
    }

    /**
     * 使用自定义配置加载广告内容。
     *
     * @param config 构建好的广告加载配置对象。
     */
    fun loadAd(config: BannerAdLoadConfig) {
        bannerAdApiLazy.value.loadAd(config)
    }

    /**
     * Banner 广告事件的监听接口。
     */
    interface BannerAdListener : Ad.AdListener

    /**
     * Banner 广告加载配置的构造器接口。
     */
    interface BannerAdLoadConfigBuilder : Ad.LoadConfigBuilder {
        /**
         * 设置广告加载监听器。
         *
         * @param listener 用于接收广告加载回调的监听器。
         * @return 当前 Builder，便于链式调用。
         */
        fun setAdLoadListener(listener: Ad.AdLoadListener): BannerAdLoadConfigBuilder

        /**
         * 设置广告展示监听器。
         *
         * @param listener 用于接收广告展示事件回调的监听器。
         * @return 当前 Builder，便于链式调用。
         */
        fun setAdShowListener(listener: BannerAdListener): BannerAdLoadConfigBuilder

        /**
         * 添加自定义参数。
         *
         * @param key 参数名称。
         * @param value 参数值。
         * @return 当前 Builder，便于链式调用。
         */
        fun withCustomParam(key: String, value: Any): BannerAdLoadConfigBuilder

        /**
         * 设置请求超时时间。
         *
         * @param timeout 超时阈值。
         * @return 当前 Builder，便于链式调用。
         */
        fun setTimeout(timeout: Long): BannerAdLoadConfigBuilder

        /**
         * 设置当前上下文。
         *
         * @param context 上下文对象。
         * @return 当前 Builder，便于链式调用。
         */
        fun setContext(context: Context): BannerAdLoadConfigBuilder

        /**
         * 构建最终的广告加载配置。
         *
         * @return 构建完成的广告加载配置对象。
         */
        fun build(): BannerAdLoadConfig
    }

    /**
     * Banner 广告加载配置的基础类型标记接口。
     */
    interface BannerAdLoadConfig : Ad.LoadAdConfig
}
