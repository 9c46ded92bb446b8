/*
 * Drives each ad type in com.lg.ads.open and the com.lg.autoAds facades against a Robolectric
 * activity, checking their visible effects: views added to and removed from containers, readiness
 * flags, listener callbacks and pages that finish. Each ad is built from its own config builder,
 * then loaded and shown or destroyed. The assertions follow each call directly without idling a
 * looper, so they rely on these steps taking effect synchronously.
 */
package com.lg.ads.open

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lg.autoAds.BannerAutoAds
import com.lg.autoAds.BannerAutoAdsApi
import com.lg.autoAds.FlowAutoAds
import com.lg.autoAds.FlowAutoAdsApi
import com.lg.autoAds.InterstitialAutoAds
import com.lg.autoAds.RewardVideoAutoAds
import com.lg.autoAds.RewardVideoAutoAdsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * A fresh plain activity for each test, used as host and context by every ad below.
     */
    private val activity = Robolectric.setupActivity(Activity::class.java)

    @Test
    fun bannerLoadsIntoItsContainerUntilDestroyed() {
        val banner = BannerAd(activity, "banner")
        // Loading puts exactly one view into the ad container, and destroy removes it again.
        banner.loadAd(banner.createLoadConfigBuilder().setContext(activity).setTimeout(3000).build())
        val container = banner.getAdContainer() as ViewGroup
        assertEquals(1, container.childCount)
        banner.destroy()
        assertEquals(0, container.childCount)
    }

    @Test
    fun interstitialIsReadyAfterLoadUntilShown() {
        val ad = InterstitialAd(activity, "inter")
        assertFalse(ad.isAdReady())
        ad.loadAd(ad.createLoadConfigBuilder().setTimeout(3000).build())
        // An interstitial is ready only between a load and the show that uses it up.
        assertTrue(ad.isAdReady())
        ad.showAd(ad.createShowConfigBuilder().setContext(activity).build())
        assertFalse(ad.isAdReady())
    }

    @Test
    fun rewardVideoHandsItsCustomParamsToTheRewardListener() {
        val ad = RewardVideoAd(activity, "reward")
        var rewards: Map<String, Any?>? = null
        val listener = object : RewardVideoAd.RewardVideoAdListener {
            override fun onReward(rewards0: Map<String, Any?>?) { rewards = rewards0 }
        }
        ad.loadAd()
        // The custom params set on the show config reach onReward as the rewards map, here exactly
        // coins mapped to 5.
        ad.showAd(ad.createShowConfigBuilder().setAdShowListener(listener)!!.withCustomParam("coins", 5)!!.build())
        assertEquals(mapOf("coins" to 5), rewards)
    }

    @Test
    fun splashPlaysIntoTheGivenContainerAndNativeGivesMaterial() {
        val frame = FrameLayout(activity)
        val splash = SplashAd(activity, "splash")
        // The splash view goes into the container named in the load config.
        splash.playAd(splash.createLoadConfigBuilder().setAdContainer(frame)!!.build())
        assertEquals(1, frame.childCount)

        val native = NativeAd(activity, "native")
        // Even with a 1 ms timeout, native material data is available after loading.
        native.loadAd(native.createLoadConfigBuilder().setTimeout(1)!!.build()!!)
        assertNotNull(native.getNativeMaterialData())
    }

    @Test
    fun adsLayoutRunsViewCallsThroughItsDelegate() {
        val layout = LgAdsLayout(activity)
        val child = View(activity)
        layout.addView(child)
        // addView attaches the child to the layout itself, so its parent is the layout.
        assertSame(layout, child.parent)
        var clicked = false
        layout.setOnClickListener { clicked = true }
        layout.performClick()
        assertTrue(clicked)
        layout.removeView(child)
        assertEquals(0, layout.childCount)

        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.onClick, "finish").build()
        // Declaring android:onClick in the attributes is enough for the layout to install a click
        // listener.
        assertTrue(LgAdsLayout(activity, attrs).hasOnClickListeners())
    }

    @Test
    fun adsPageShowsTheAdAndClosesOnTapOrBack() {
        val page = Robolectric.setupActivity(LgAdsPage::class.java)
        // The first child of the content root is the page's ad view. Tapping it finishes the page,
        // and pressing back on a second page does the same.
        val content = page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        content.performClick()
        assertTrue(page.isFinishing)

        val other = Robolectric.setupActivity(LgAdsPage::class.java)
        other.onBackPressed()
        assertTrue(other.isFinishing)
    }

    @Test
    fun autoAdFacadesShowAndCloseTheirAds() {
        val frame = FrameLayout(activity)
        // The banner and flow facades each add one view to the given frame and take it away when
        // closed or destroyed. The same frame is reused, so each facade must clean up for the next
        // count to hold.
        BannerAutoAds.loadAndShow(activity, frame, object : BannerAutoAdsApi.BannerAutoAdsApiListener {})
        assertEquals(1, frame.childCount)
        BannerAutoAds.closeBannerAd(activity, frame)
        assertEquals(0, frame.childCount)

        FlowAutoAds.loadAndShow(activity, frame, object : FlowAutoAdsApi.FlowAutoAdsApiListener {})
        assertEquals(1, frame.childCount)
        FlowAutoAds.INSTANCE.destroy(activity)
        assertEquals(0, frame.childCount)

        InterstitialAutoAds.init(activity)
        // After init an interstitial is ready, and loadAndShow uses it up.
        assertTrue(InterstitialAutoAds.hasAdReady(activity))
        InterstitialAutoAds.loadAndShow(activity)
        assertFalse(InterstitialAutoAds.hasAdReady(activity))

        val heard = mutableListOf<String>()
        RewardVideoAutoAds.loadAndShow(activity, object : RewardVideoAutoAdsApi.RewardVideoAutoAdsListener {
            override fun onReward() { heard += "reward" }
            override fun onClose() { heard += "close" }
        })
        // The listener hears the reward before the close.
        assertEquals(listOf("reward", "close"), heard)
    }
}
