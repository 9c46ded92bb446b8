/*
 * Runs a once-per-second background loop of strategy checks, one loop at a time and only while
 * its activity lives, and reads server parameters through LGSdk, converting the raw string to the
 * type of a caller-supplied default. The config readers switch to the IO dispatcher. The
 * reward-video and login entry points launch global coroutines that read a switch and then post ad
 * calls to the UI thread.
 */
package com.obvavo.ads

import android.app.Activity
import com.lg.autoAds.InterstitialAutoAds
import com.lg.autoAds.RewardVideoAutoAds
import com.lg.autoAds.RewardVideoAutoAdsApi
import com.lg.sdk.open.LGSdk
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.Logger

/**
* 广告轮询控制 + 进入游戏广告展示
*/
@OptIn(DelicateCoroutinesApi::class)
class StrategyManager {

    companion object {
        /**
         * Created on first access; Kotlin's default lazy is synchronized, so concurrent first
         * calls share one instance.
         */
        val S_INSTANCE: StrategyManager by lazy { StrategyManager() }
    }

    private var job: Job? = null

    fun init(activity: Activity) {
        // Each call replaces the previous loop, and the loop ends once its activity is destroyed.
        job?.cancel()
        job = GlobalScope.launch {
            delay(1000)
            while (!activity.isDestroyed) {
                schedulerFun(activity)
                delay(1000)
            }
        }
    }

    private suspend fun schedulerFun(activity: Activity) {
        checkNetState(activity)
        delayAutoShowRewardVideoAd(activity)
        autoShowIntersAd(activity)
    }

    private suspend fun delayAutoShowRewardVideoAd(activity: Activity) {
    }

    private suspend fun autoShowIntersAd(activity: Activity) {
    }

    private suspend fun checkNetState(activity: Activity) {
    }

    /**
     * 从服务器获取给定参数的长度为arraySize的int类型的数组
     *
     * @param key 参数名
     * @param defValue 默认值
     * @param arraySize 数组长度
     * @return 解析出的数组，解析失败或长度不符时返回默认值
     */
    suspend fun getConfArrayValueByKey(activity: Activity, key: String, defValue: IntArray, arraySize: Int): IntArray = withContext(Dispatchers.IO) {
        // Any value that is not a String, including null, yields defValue unchanged.
        var valStr = LGSdk.readServiceParam(activity, key) as? String ?: return@withContext defValue

        val datas: MutableList<Int> = java.util.ArrayList()
        val strs = valStr.split("+")
        for (str in strs) {
            // Non-numeric and negative pieces are dropped, so later values shift forward: "3+-1+5"
            // with arraySize 2 gives [3, 5].
            str.toIntOrNull()?.let {
                if (it >= 0) {
                    datas.add(it)
                }
            }
        }

        // A count mismatch falls back to defValue: "1+2" with arraySize 3 returns defValue.
        if (datas.size == arraySize) datas.toIntArray() else defValue
    }

    /**
     * 从服务器给定key获取服务器设置的参数
     *
     * @param defValue 默认值
     */
    suspend fun getConfValueByKey(activity: Activity, key: String, defValue: Any): Any = withContext(Dispatchers.IO) {
        val valueStr = (LGSdk.readServiceParam(activity, key) as? String) ?: return@withContext defValue
        // The runtime type of defValue picks the conversion. For Boolean, only the integer 1 is
        // true, so "true" gives false.
        when (defValue) {
            is String -> valueStr
            is Long -> valueStr.toLongOrNull() ?: defValue
            is Int -> valueStr.toIntOrNull() ?: defValue
            is Boolean -> valueStr.toIntOrNull() == 1
            else -> defValue
        }
    }

    /**
     * 根据服务器开关加载并展示激励视频广告
     */
    fun ignoreRewardAdFinish(activity: Activity, rewardVideoAdListener: RewardVideoAutoAdsApi.RewardVideoAutoAdsListener) {
        GlobalScope.launch {
            val key = "rewardAdGetRewardSwitch"
            val defVal = 0
            // An Int default makes the result an Int, so the Number cast holds.
            val switch = (S_INSTANCE.getConfValueByKey(activity, key, defVal) as Number).toInt()

            val ignoreFinish = (switch == 1)
            val rewarded = Ref.BooleanRef()
            // The coroutine runs off the main thread, so loading is posted to the UI thread.
            activity.runOnUiThread {
                RewardVideoAutoAds.loadAndShow(activity, RewardAdCallback(rewardVideoAdListener, rewarded, ignoreFinish))
            }
        }
    }

    /**
     * 登录成功后调用
     */
    fun loginSuccess(activity: Activity) {
        GlobalScope.launch {
            val key = "enterGameShowAd"
            val defValue = 0
            val adSwitch = (S_INSTANCE.getConfValueByKey(activity, key, defValue) as Number).toInt() == 1
            Logger.log("loginSuccess:adSwitch=$adSwitch", StrategyManager::class.java.name)
            //开关打开时展示进入游戏广告
            if (adSwitch) {
                activity.runOnUiThread { InterstitialAutoAds.init(activity) }
                // This runs on the coroutine's thread right after the UI task is posted, without
                // waiting for that task.
                AdsSdk.getInstance().showEnterGameAd(activity, null)
            }
        }
    }
}
