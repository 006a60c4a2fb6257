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
    fun pollingRefreshesOnlyWhileTheOrderIsActive() {
        val vm = CrystalFragmentV2VMImpl("tab", pollInterval = 1000L)
        var refreshes = 0
        vm.refreshEvent.observeForever { refreshes++ }
        vm.startTimer()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(0, refreshes)
        vm.setActiveOrder(ActiveOrder("42"))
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
