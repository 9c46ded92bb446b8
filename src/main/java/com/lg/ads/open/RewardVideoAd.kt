/*
 * Wraps a rewarded-video delegate from AdsService for one placement. Loading, readiness checks,
 * showing and destroy all pass straight through to it. Loading and showing each come in two forms:
 * a no-argument call, and one taking a config built by the matching builder from
 * createLoadConfigBuilder or createShowConfigBuilder. Rewards reach callers through
 * RewardVideoAdListener.onReward, which is registered on the show config builder. Load results go
 * to an AdLoadListener set on the load builder.
 */
package com.lg.ads.open

import android.content.Context
import com.lg.ads.open.Ad.*
import com.lg.ads.open.ShowAd.*
import com.lg.ads.internal.api.RewardedVideoAdApi
import com.lg.ads.internal.service.AdsService
import provider.AutoAdsProvider

/**
 * 激励视频广告类
 *
 * @param context 上下文
 */
class RewardVideoAd(
    val context: Context,
    override val placementId:String,
) : ShowAd {

    /**
     * Public, unlike the delegates in the other ad classes, so callers can reach
     * RewardedVideoAdApi directly. It is created once, on first access, from the constructor's
     * context and placementId.
     */
    val rewardedVideoAdApi: RewardedVideoAdApi by lazy {
        AutoAdsProvider.getInstance(context)
            .getLGService(AdsService::class.java)
            .createRewardedVideoAdApi(context,placementId)
    }

    /**
     * 创建广告展示配置构建器
     *
     * @return 广告展示配置构建器
     *
     * @see RewardedVideoAdShowConfigBuilder 激励视频展示配置构建器
     */
    override fun createShowConfigBuilder(): RewardedVideoAdShowConfigBuilder {
        return rewardedVideoAdApi.createShowConfigBuilder()
    }

    /**
     * 使用展示配置展示视频广告
     *
     * @param config 广告展示配置
     *
     * @see RewardedVideoShowAdConfig 激励视频展示配置
     */
    fun showAd(config: RewardedVideoShowAdConfig) {
        rewardedVideoAdApi.showAd(config)
    }

    /**
     * Expression-bodied overrides like this one return whatever the delegate returns, so their
     * types follow RewardedVideoAdApi's signatures.
     */
    override fun showAd() = rewardedVideoAdApi.showAd()

    /**
     * 创建广告加载配置构建器
     *
     * @return 广告加载配置构建器
     *
     * @see RewardVideoAdLoadConfigBuilder 激励视频加载配置构建器
     */
    override fun createLoadConfigBuilder(): RewardVideoAdLoadConfigBuilder {
        return rewardedVideoAdApi.createLoadConfigBuilder()
    }

    /**
     * 使用激励视频加载配置加载广告
     *
     * @param config 广告加载配置
     *
     * @see RewardedVideoLoadAdConfig 激励视频加载配置
     */
    fun loadAd(config: RewardedVideoLoadAdConfig) {
        rewardedVideoAdApi.loadAd(config)
    }

    override fun loadAd() = rewardedVideoAdApi.loadAd()

    /**
     * Reports the delegate's answer. If nothing else has touched the delegate yet, this call is
     * what first creates it.
     */
    override fun isAdReady() = rewardedVideoAdApi.isAdReady()

    /**
     * Like every method here, touching rewardedVideoAdApi creates the delegate if needed. So
     * destroy on a fresh instance builds the delegate and then destroys it.
     */
    override fun destroy() = rewardedVideoAdApi.destroy()

    /**
     * 激励视频广告监听器
     */
    interface RewardVideoAdListener : AdListener {

        /**
         * 发放奖励事件
         *
         * @param rewards 奖励信息
         */
        fun onReward(rewards: Map<String, Any?>?)
    }

    /**
     * 激励视频加载配置构建器
     *
     * @see RewardedVideoLoadAdConfig 激励视频加载配置
     *
     * @see createLoadConfigBuilder 创建广告加载配置构建器
     */
    interface RewardVideoAdLoadConfigBuilder : LoadConfigBuilder {

        /**
         * 设置广告加载监听器
         *
         * @param adLoadListener 广告加载监听器
         *
         * @see AdLoadListener
         */
        fun setAdLoadListener(adLoadListener: AdLoadListener?): RewardVideoAdLoadConfigBuilder?

        /**
         * 加载超时(单位毫秒)
         *
         * @param timeout 超时时间
         */
        fun setTimeout(timeout: Long): RewardVideoAdLoadConfigBuilder?

        /**
         * 构建广告加载配置
         *
         * @see RewardedVideoLoadAdConfig 激励视频加载配置
         */
        fun build(): RewardedVideoLoadAdConfig?
    }

    /**
     * Marker type produced by RewardVideoAdLoadConfigBuilder.build and accepted by loadAd(config).
     * It adds nothing to LoadAdConfig.
     */
    interface RewardedVideoLoadAdConfig : LoadAdConfig

    /**
     * 激励视频展示配置构建器
     *
     * @see RewardedVideoShowAdConfig 激励视频展示配置
     *
     * @see createShowConfigBuilder 创建广告展示配置构建器
     */
    interface RewardedVideoAdShowConfigBuilder : ShowConfigBuilder {

        /**
         * 设置广告展示监听器
         *
         * @param adShowListener 广告展示监听器
         *
         * @see RewardVideoAdListener
         */
        fun setAdShowListener(adShowListener: RewardVideoAdListener?): RewardedVideoAdShowConfigBuilder?

        /**
         * 设置上下文
         *
         * @param context 上下文
         */
        fun setContext(context: Context?): RewardedVideoAdShowConfigBuilder?

        /**
         * 设置[key],[value]自定义参数
         */
        fun withCustomParam(key: String, value: Any): RewardedVideoAdShowConfigBuilder?

        /**
         * 构建广告展示配置
         *
         * @return 广告展示配置
         *
         * @see RewardedVideoShowAdConfig 激励视频展示配置
         */
        fun build(): RewardedVideoShowAdConfig
    }

    /**
     * Marker type accepted by showAd(config). It is produced by
     * RewardedVideoAdShowConfigBuilder.build, which, unlike the load builder, returns it non-null.
     */
    interface RewardedVideoShowAdConfig : ShowAdConfig
}
