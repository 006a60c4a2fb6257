package com.zomato.crystal.viewmodel

import android.content.Intent
import android.os.Looper
import com.application.zomato.app.ZomatoNetworkConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrystalFragmentV2VMImplTest {

    private fun page(intent: Intent = Intent()) = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        .supportFragmentManager.findFragmentByTag(CrystalFragmentV2::class.java.name) as CrystalFragmentV2

    @Test
    fun trackingScreenLoadsItsPageFromTheApiAndSchedulesItsNextUpdate() {
        val server = MockWebServer()
        repeat(2) { server.enqueue(MockResponse().setBody("""{"orderId":"42","stateConfigData":{"crystalType":"v17"},"items":[]}""")) }
        server.start()
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))
        val vm = page(Intent().putExtra(CrystalFragmentV2.ARG_TAB_ID, "7")).viewModel!!
        assertEquals("/crystal/v2?tab_id=7&lang=en&app_version=5.1.7", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        repeat(250) { if (vm.pageState.value != 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(0, vm.pageState.value)
        assertEquals(com.application.zomato.R.dimen.sushi_spacing_base, vm.spacingRes.value)
        assertTrue(vm.isOrderActive())
        // Live updates are off, so the page fetches itself again after the poll interval.
        shadowOf(Looper.getMainLooper()).idleFor(vm.pollInterval, TimeUnit.MILLISECONDS)
        assertEquals("/crystal/v2?tab_id=7&lang=en&app_version=5.1.7", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        server.shutdown()
        RetrofitHelper.register(ZomatoNetworkConfig("http://localhost/"))
    }

    @Test
    fun pageShowsItsTopAndMapButtonAndHearsActionsAndThePictureInPictureClose() {
        val screen = Robolectric.buildActivity(CrystalActivityV2::class.java).setup().get()
        val crystal = screen.supportFragmentManager.findFragmentByTag(CrystalFragmentV2::class.java.name) as CrystalFragmentV2
        val vm = crystal.viewModel!!
        vm.titleLiveData.value = "Arriving"
        val top = crystal.childFragmentManager.fragments.filterIsInstance<com.zomato.crystal.view.CrystalTopFragmentV2>().single()
        assertEquals("Arriving", top.topSectionTitle.value)
        // Closing a marker's info window on the top's map hides its titled data and the current one.
        val map = top.childFragmentManager.fragments.filterIsInstance<com.zomato.crystal.view.CrystalMapFragment>().single()
        val rider = com.zomato.crystal.data.MapInfoWindowData(com.zomato.ui.atomiclib.data.text.TextData("Rider"), true)
        val current = com.zomato.crystal.data.MapInfoWindowData(null, true)
        map.markerDataList = listOf(com.zomato.crystal.data.MapMarkerData("rider", rider))
        map.currentInfoWindowData = current
        map.map!!.infoWindowCloseListener.onInfoWindowClose(com.google.android.gms.maps.model.Marker().apply { title = "rider" })
        assertEquals(false to false, rider.isVisible to current.isVisible)
        vm.shouldShowMap.value = true
        assertEquals(android.view.View.VISIBLE, crystal.mapsMenuButton!!.visibility)
        val action = com.zomato.ui.atomiclib.data.action.ActionItemData("track")
        com.zomato.commons.events.EventBus.post(com.zomato.commons.events.BusEvent(com.zomato.crystal.data.CrystalActionEvent, action))
        assertEquals(action, vm.actionItemLiveData.value)
        com.zomato.commons.events.EventBus.post(com.zomato.commons.events.BusEvent(com.zomato.crystal.data.PipCloseEvent, com.zomato.crystal.data.PipCloseEventData("42")))
        assertEquals(CrystalActivityV2.PIPState.EXITED, screen.pipState)
    }

    @Test
    fun pollingRefreshesOnlyWhileTheOrderIsActive() {
        val vm = page().viewModel!!
        var refreshes = 0
        vm.refreshEvent.observeForever { refreshes++ }
        vm.setActiveOrder(null)
        vm.startTimer()
        shadowOf(Looper.getMainLooper()).idleFor(vm.pollInterval, TimeUnit.MILLISECONDS)
        assertEquals(0, refreshes)
        vm.setActiveOrder(ActiveOrder("42"))
        // A rider's tracking ping is sent on as a ping row.
        com.library.zomato.jumbo2.Jumbo.payloadQueue.clear()
        vm.mqttTrackingLD.value = com.zomato.crystal.data.MqttCrystalTrackingMessagePayload("42")
        assertTrue(com.library.zomato.jumbo2.Jumbo.payloadQueue.single().run { eventName == "ping_tracking" && payload.contains("\"orderId\":\"42\"") })
        vm.startTimer()
        shadowOf(Looper.getMainLooper()).idleFor(2 * vm.pollInterval, TimeUnit.MILLISECONDS)
        assertEquals(2, refreshes)
        assertEquals(listOf(vm.pollInterval, vm.pollInterval), vm.pollDataTrackingList.map { it.pollTime })
        vm.pausePolling()
        shadowOf(Looper.getMainLooper()).idleFor(2 * vm.pollInterval, TimeUnit.MILLISECONDS)
        assertEquals(2, refreshes)
    }

    @Test
    fun aFailedLoadShowsTheRetryOverlayThatTurnsBothShimmersOn() {
        val crystal = page()
        val vm = crystal.viewModel!!
        repeat(250) { if (crystal.overlay!!.visibility != android.view.View.VISIBLE) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        crystal.overlay!!.retryButton.itemView.performClick()
        assertTrue(vm.showShimmerLiveData.value!!)
        assertTrue(vm.showToolbarShimmerLiveData.value!!)
    }
}
