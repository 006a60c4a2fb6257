package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun actionPushedIntoHomeIsCarriedOut() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val function = HomeActionItemFunction(activity.getHomeViewModel())
        assertNull(function.apply(null))
        function.apply(ActionItemData("deeplink", "zomato://cart"))
        assertEquals("zomato://cart", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun iconsCacheReadsPreferencesAndSurvivesBadJson() {
        val logged = ArrayList<Throwable>()
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher(): ActionDispatcher? = null
            override fun logException(e: Throwable) { logged.add(e) }
        }
        assertTrue(IconsCacheMapInitializer().isEmpty())
        BasePreferencesManager.putString("icons_cache", """{"home":["a.png",null]}""")
        assertEquals("a.png", IconsCacheMapInitializer()["home"]!![0])
        BasePreferencesManager.putString("icons_cache", "{not json")
        assertTrue(IconsCacheMapInitializer().isEmpty())
        assertEquals(1, logged.size)
    }

    @Test
    fun lottieTapIsTracked() {
        val sent = ArrayList<Pair<BaseTrackingData?, String>>()
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    sent.add(trackingData to eventType)
                }
            }
            override fun logException(e: Throwable) {}
        }
        LocationLottieClickListener().onClick(null as View?)
        val row = sent.single().first!!.trackingDataList!!.single()
        assertEquals("tap", sent.single().second)
        assertEquals("location_general_events", row.tableName)
        assertTrue(row.eventNames!!.tap!!.contains("LocationLottieAnimationTapped"))
    }
}
