/*
 * Tests the StrategyManager singleton: the polling job it keeps for an activity, its typed config
 * lookups, and the reward-ad callback. Server parameters come from a properties file whose path is
 * held in the lg.service.params system property. serverParams writes that file, and clearParams
 * removes the property after every test so that no test sees another's values.
 */
package com.obvavo.ads

import android.app.Activity
import android.os.Looper
import com.lg.autoAds.RewardVideoAutoAdsApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class StrategyManagerTest {
    private val activity = Robolectric.setupActivity(Activity::class.java)
    private val manager = StrategyManager.S_INSTANCE

    private fun serverParams(text: String) {
        val file = File.createTempFile("service", ".properties")
        file.writeText(text)
        System.setProperty("lg.service.params", file.path)
    }

    @After
    fun clearParams() {
        System.clearProperty("lg.service.params")
    }

    @Test
    fun pollingLoopIsReplacedByTheNextAndEndsWithItsActivity() {
        // The job field is private, so the test reads it by reflection to see which polling job is
        // current.
        val job = StrategyManager::class.java.getDeclaredField("job").apply { isAccessible = true }
        manager.init(activity)
        val first = job.get(manager) as Job
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        manager.init(game.get())
        // Initialising with a second activity cancels the first activity's job and starts a new
        // one.
        assertTrue(first.isCancelled)
        val second = job.get(manager) as Job
        game.pause().stop().destroy()
        runBlocking { withTimeout(5000) { second.join() } }
        // Destroying that activity ends the second job normally within five seconds, not by
        // cancellation.
        assertFalse(second.isCancelled)
    }

    @Test
    fun confValueConvertsToTheDefaultsType() = runBlocking {
        serverParams("s=abc\nn=42\nbad=x\none=1\nyes=true\n")
        assertEquals("abc", manager.getConfValueByKey(activity, "s", ""))
        // The default's type picks the conversion: 42 becomes 42L for a Long default and 42 for an
        // Int. Text that does not parse, such as x, gives back the default 7.
        assertEquals(42L, manager.getConfValueByKey(activity, "n", 7L))
        assertEquals(42, manager.getConfValueByKey(activity, "n", 7))
        assertEquals(7, manager.getConfValueByKey(activity, "bad", 7))
        // For a Boolean default only 1 reads as true; the text true gives false.
        assertEquals(true, manager.getConfValueByKey(activity, "one", false))
        assertEquals(false, manager.getConfValueByKey(activity, "yes", true))
        // A Double default comes back unchanged even though n holds 42, and a missing key also
        // gives the default.
        assertEquals(1.5, manager.getConfValueByKey(activity, "n", 1.5))
        assertEquals(7, manager.getConfValueByKey(activity, "missing", 7))
    }

    @Test
    fun confArrayDropsBadPiecesAndNeedsTheSize() = runBlocking {
        serverParams("a=3+-1+x+5\n")
        val def = intArrayOf(9, 9)
        // The value is split at plus signs, and the test expects -1 and x to be dropped, leaving 3
        // and 5. The result is used only when its length equals the requested size, so asking for
        // 3 returns the default.
        assertArrayEquals(intArrayOf(3, 5), manager.getConfArrayValueByKey(activity, "a", def, 2))
        assertArrayEquals(def, manager.getConfArrayValueByKey(activity, "a", def, 3))
        assertArrayEquals(def, manager.getConfArrayValueByKey(activity, "missing", def, 2))
    }

    @Test
    fun rewardAdGrantsOnCloseOnlyWhenFinishIsIgnored() {
        val heard = mutableListOf<String>()
        val listener = object : RewardVideoAutoAdsApi.RewardVideoAutoAdsListener {
            override fun onReward() { heard += "reward" }
            override fun onClose() { heard += "close" }
        }
        // When finish is not ignored, a close passes through alone and no reward is granted.
        RewardAdCallback(listener, Ref.BooleanRef(), false).onClose()
        assertEquals(listOf("close"), heard)
        heard.clear()
        val ignoring = RewardAdCallback(listener, Ref.BooleanRef(), true)
        ignoring.onClose()
        ignoring.onReward()
        // When finish is ignored, the listener hears one reward and then one close, even though
        // close was called first.
        assertEquals(listOf("reward", "close"), heard)

        heard.clear()
        serverParams("rewardAdGetRewardSwitch=1\n")
        // With the switch set to 1 the callbacks arrive asynchronously. The loop idles the main
        // looper for up to about two seconds until both have been heard.
        manager.ignoreRewardAdFinish(activity, listener)
        for (i in 0 until 200) {
            if (heard.size == 2) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("reward", "close"), heard)
    }
}
