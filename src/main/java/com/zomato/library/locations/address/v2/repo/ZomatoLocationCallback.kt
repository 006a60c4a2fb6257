/*
 * Stores a fetched ZomatoLocation on ConfirmLocationRepo, wraps it in an AddressResultModel tagged
 * by the repo's location type, and publishes LOADED, or FAILED on error.
 */
package com.zomato.library.locations.address.v2.repo

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.SavedLocationType

class ZomatoLocationCallback(val repo: ConfirmLocationRepo) : NetworkCallback<ZomatoLocation> {

    override fun onSuccess(response: ZomatoLocation) {
        repo.fetchedLocation = response
        var type: SavedLocationType? = null
        var id: Int? = null
        
        // Type 2 maps to a saved address with its id, and type 4 to a saved location with its
        // locationId; any other value leaves both type and id null.
        when (repo.locationType) {
            2 -> {
                type = SavedLocationType.TYPE_ADDRESS
                id = repo.currentUserAddress()?.id
            }
            4 -> {
                type = SavedLocationType.TYPE_LOCATION
                id = repo.currentZomatoLocation()?.locationId
            }
        }
        
        repo.addressResultModel = AddressResultModel(type, id, null, repo.fetchedLocation)
        repo.loadStateLiveData.value = LoadState.LOADED
    }

    override fun onFailure(e: Throwable?) {
        // Leaves the previous fetched location and result model in place.
        repo.loadStateLiveData.value = LoadState.FAILED
    }
}
