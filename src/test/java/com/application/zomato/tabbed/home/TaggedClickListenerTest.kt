/*
 * Checks that TaggedClickListener passes a click on to the location listener only for an item
 * marked as delivering. Two view models that differ only in the delivers flag are clicked in turn,
 * and only the first identifier may reach the recorded list.
 */
package com.application.zomato.tabbed.home

import com.zomato.library.locations.search.recyclerview.LocationSearchRvCallbacks
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationItemVM
import com.zomato.android.locationkit.data.ZomatoLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaggedClickListenerTest {
    @Test
    fun onlyADeliveringLocationWithAnIdIsPicked() {
        val picked = ArrayList<String>()
        val callbacks = object : LocationSearchRvCallbacks {
            // No interaction object is supplied, so the pick has to come through the location
            // listener alone.
            override val interaction: LocationSearchRvCallbacks.Interaction? = null
            override val locationListener = object : LocationSearchRvCallbacks.LocationListener {
                override fun onLocationSelected(item: LocationItemData, identifier: String) { picked += identifier }
            }
        }
        val delivering = LocationItemData(ZomatoLocation()).apply { identifier = "42"; delivers = true }
        val notDelivering = LocationItemData(ZomatoLocation()).apply { identifier = "43" }
        // Both listeners get the same first argument, 9, and onClick is given a null view, so the
        // listener has to work without the clicked view.
        TaggedClickListener(9, LocationItemVM().apply { setItem(delivering) }, callbacks).onClick(null)
        TaggedClickListener(9, LocationItemVM().apply { setItem(notDelivering) }, callbacks).onClick(null)
        assertEquals(listOf("42"), picked)
    }
}
