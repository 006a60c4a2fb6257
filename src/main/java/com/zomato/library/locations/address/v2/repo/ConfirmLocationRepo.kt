package com.zomato.library.locations.address.v2.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel

/**
 * The confirm-location screen's data: the saved address or location being confirmed
 * ([locationType] 2 for an address, 4 for a location), the location fetched for it and the load state.
 */
class ConfirmLocationRepo(
    val locationType: Int,
    private val userAddress: UserAddress? = null,
    private val zomatoLocation: ZomatoLocation? = null,
) {
    var fetchedLocation: ZomatoLocation? = null
    var addressResultModel: AddressResultModel? = null
    val loadStateLiveData = MutableLiveData<LoadState>()

    /** Forgets the location fetched so far and its result. */
    fun reset() {
        fetchedLocation = null
        addressResultModel = null
    }

    /** Starts loading the location again. */
    fun refresh() {
        loadStateLiveData.value = LoadState.LOADING
    }

    fun currentUserAddress(): UserAddress? = userAddress

    fun currentZomatoLocation(): ZomatoLocation? = zomatoLocation
}
