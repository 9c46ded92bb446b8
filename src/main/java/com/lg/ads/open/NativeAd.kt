/*
 * Wraps a native-ad delegate from AdsService for one placement and forwards every call to it. The
 * delegate is created on first use, and that one object then serves config building, loading,
 * material retrieval and destroy. Nothing here checks the order of calls.
 */
package com.lg.ads.open

import android.content.Context
import com.lg.ads.open.Ad.*
import com.lg.ads.internal.service.AdsService
import provider.AutoAdsProvider

/**
 * 原生广告类
 *
 * @param context 上下文
 */
class NativeAd(val context: Context,override val placementId:String) : Ad {

    /**
     * Built on first access from the constructor's context and placementId, so both stay fixed for
     * this instance's lifetime.
     */
    private val nativeAdApi by lazy {
        AutoAdsProvider.getInstance(context)
            .getLGService(AdsService::class.java)
            .createNativeAdApi(context,placementId)
    }

    /**
     * 创建广告加载配置构建器
     *
     * @see NativeAdLoadConfigBuilder 原生类型广告加载配置构建器
     */
    override fun createLoadConfigBuilder(): NativeAdLoadConfigBuilder {
        return nativeAdApi.createLoadConfigBuilder()
    }

    /**
     * 使用广告加载配置加载广告
     *
     * @param config 广告加载配置
     *
     * @see NativeAdLoadConfig 原生广告加载配置
     */
    fun loadAd(config: NativeAdLoadConfig) {
        nativeAdApi.loadAd(config)
    }

    /**
     * Overload without a config. The expression body returns whatever the delegate's loadAd
     * returns.
     */
    override fun loadAd() = nativeAdApi.loadAd()

    /**
     * 原生广告监听器
     */
    interface NativeAdListener : AdListener

    fun getNativeMaterialData(): NativeMaterialData {
        return nativeAdApi.getNativeMaterialData()
    }

    /**
     * 原生广告加载配置
     *
     * @see createLoadConfigBuilder 创建广告加载配置构建器
     */
    interface NativeAdLoadConfig : LoadAdConfig

    /**
     * 原生广告加载配置构建器
     */
    interface NativeAdLoadConfigBuilder : LoadConfigBuilder {
        /**
         * 设置广告加载监听器
         *
         * @param adLoadListener 广告加载监听器
         *
         * @see AdLoadListener 广告加载监听器
         */
        fun setAdLoadListener(adLoadListener: AdLoadListener?): NativeAdLoadConfigBuilder?

        /**
         * 加载超时(单位毫秒)
         *
         * @param timeout 超时时间
         */
        fun setTimeout(timeout: Long): NativeAdLoadConfigBuilder?

        /**
         * 构建广告加载配置
         */
        fun build(): NativeAdLoadConfig?
    }

    /**
     * Reads nativeAdApi, so calling destroy before any other method first creates the delegate and
     * then destroys it.
     */
    override fun destroy() {
        nativeAdApi.destroy()
    }
}
