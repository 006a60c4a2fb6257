package com.zomato.library.locations.address.v2.repo

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.SavedLocationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZomatoLocationCallbackTest {

    @Test
    fun fetchedLocationBecomesTheResultOfTheSavedAddressOrLocation() {
        val fetched = ZomatoLocation(displayTitle = "Office")
        val addressRepo = ConfirmLocationRepo(2, userAddress = UserAddress(7))
        ZomatoLocationCallback(addressRepo).onSuccess(fetched)
        assertEquals(AddressResultModel(SavedLocationType.TYPE_ADDRESS, 7, null, fetched), addressRepo.addressResultModel)
        assertEquals(LoadState.LOADED, addressRepo.loadStateLiveData.value)

        val locationRepo = ConfirmLocationRepo(4, zomatoLocation = ZomatoLocation().apply { locationId = 9 })
        ZomatoLocationCallback(locationRepo).onSuccess(fetched)
        assertEquals(SavedLocationType.TYPE_LOCATION, locationRepo.addressResultModel!!.type)
        assertEquals(9, locationRepo.addressResultModel!!.id)

        // A failure keeps the last result and reports FAILED.
        val last = locationRepo.addressResultModel
        ZomatoLocationCallback(locationRepo).onFailure(null)
        assertSame(last, locationRepo.addressResultModel)
        assertEquals(LoadState.FAILED, locationRepo.loadStateLiveData.value)
    }
}
