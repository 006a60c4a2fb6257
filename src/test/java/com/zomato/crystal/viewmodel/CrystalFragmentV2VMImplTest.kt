package com.zomato.crystal.viewmodel

import android.os.Looper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.crystal.data.ActiveOrder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrystalFragmentV2VMImplTest {

    @Test
    fun fetchedSupportPageBecomesPageStateAndRows() {
        val vm = CrystalFragmentV2VMImpl("tab")
        val responses = ArrayList<Any?>()
        vm.pageResponseLiveData.observeForever { responses.add(it) }
        val row = object : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {}
        val response = com.zomato.crystal.data.CrystalResponseV2(stateConfigData = com.zomato.crystal.data.StateConfigData("v17"), items = listOf(com.zomato.ui.lib.snippets.SnippetResponseData(row)))
        vm.pageResource.value = com.zomato.commons.network.Resource.success(response)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, vm.pageState.value)
        assertEquals(com.application.zomato.R.dimen.sushi_spacing_base, vm.spacingRes.value)
        assertEquals(listOf(row), vm.rvItems.value)
        assertEquals(listOf<Any?>(response), responses)
        vm.pageResource.value = com.zomato.commons.network.Resource.loading()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, vm.pageState.value)
        vm.isRefreshing.value = true
        vm.pageResource.value = com.zomato.commons.network.Resource.error()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, vm.pageState.value)
        assertEquals(false, vm.isRefreshing.value)
    }

    @Test
    fun pollingRefreshesOnlyWhileTheOrderIsActive() {
        val vm = CrystalFragmentV2VMImpl("tab", pollInterval = 1000L)
        var refreshes = 0
        vm.refreshEvent.observeForever { refreshes++ }
        vm.startTimer()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(0, refreshes)
        vm.setActiveOrder(ActiveOrder("42"))
        // A rider's tracking ping is sent on as a ping row.
        com.library.zomato.jumbo2.Jumbo.payloadQueue.clear()
        vm.mqttTrackingLD.value = com.zomato.crystal.data.MqttCrystalTrackingMessagePayload("42")
        assertTrue(com.library.zomato.jumbo2.Jumbo.payloadQueue.single().run { eventName == "ping_tracking" && payload.contains("\"orderId\":\"42\"") })
        vm.startTimer()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(2, refreshes)
        assertEquals(listOf(1000L, 1000L), vm.pollDataTrackingList.map { it.pollTime })
        vm.pausePolling()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(2, refreshes)
    }

    @Test
    fun retryOverlayTurnsBothShimmersOn() {
        val vm = CrystalFragmentV2VMImpl("tab")
        vm.showRetryView()
        (vm.errorLiveData.value as NitroOverlayData).ncvRefreshClickListener.onClick(null)
        assertTrue(vm.showShimmerLiveData.value!!)
        assertTrue(vm.showToolbarShimmerLiveData.value!!)
    }
}
