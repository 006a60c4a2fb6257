package com.application.zomato.tabbed.home

import android.os.Looper
import com.zomato.library.locations.search.recyclerview.LocationSearchRvCallbacks
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationItemVM
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaggedClickListenerTest {
    @Test
    fun homeImageTapHandsItsActionToTheHomeViewModel() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val action = ActionItemData("open_tab", "offers")
        TaggedClickListener(0, ImageData(clickAction = action), home).onClick(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(action, home.getHomeViewModel().clickActionLiveData.value)
    }

    @Test
    fun onlyADeliveringLocationWithAnIdIsPicked() {
        val picked = ArrayList<String>()
        val callbacks = object : LocationSearchRvCallbacks {
            override val interaction: LocationSearchRvCallbacks.Interaction? = null
            override val locationListener = object : LocationSearchRvCallbacks.LocationListener {
                override fun onLocationSelected(item: LocationItemData, identifier: String) { picked += identifier }
            }
        }
        val delivering = LocationItemData(ZomatoLocation()).apply { identifier = "42"; delivers = true }
        val notDelivering = LocationItemData(ZomatoLocation()).apply { identifier = "43" }
        TaggedClickListener(9, LocationItemVM().apply { setItem(delivering) }, callbacks).onClick(null)
        TaggedClickListener(9, LocationItemVM().apply { setItem(notDelivering) }, callbacks).onClick(null)
        assertEquals(listOf("42"), picked)
    }
}
