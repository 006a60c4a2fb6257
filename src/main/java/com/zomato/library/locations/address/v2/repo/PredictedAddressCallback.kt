/*
 * Handles the predicted-address response for ConfirmLocationRepo. When an address arrives, it
 * stores that address in the repo's map config if one exists, moves the repo to the predicted
 * location and refreshes the predicted-address state. In every outcome it schedules a follow-up
 * runnable after 1500 ms and drops the repo's reference to the call.
 */
package com.zomato.library.locations.address.v2.repo

import androidx.camera.camera2.internal.SwitchRunnable2
import androidx.camera.core.y1
import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse

class PredictedAddressCallback(val repo: ConfirmLocationRepo) : NetworkCallback<PredictedAddressResponse> {

    override fun onSuccess(response: PredictedAddressResponse) {
        val address = response.address
        if (address != null) {
            // Falls back to mapping the user address when the response has no predicted location.
            val predictedLoc = response.predictedLocation
                ?: ZomatoLocationDataMapper.fromUserAddress(response.address)
            repo.initModel.initConfig.mapConfig?.userAddress = response.address
            repo.prepareForPredictedAddress()
            repo.updateLocation(predictedLoc.latLng, predictedLoc, true)
            repo.addressPredictedLiveData.setValue(true)
            repo.onPredictedLocationSet()
            repo.refreshPredictedAddressUi()
            repo.handler.postDelayed(SwitchRunnable2(repo, 14), 1500)
        } else {
            repo.handler.postDelayed(y1(repo, 13), 1500)
        }
        // Cleared after both outcomes so that the repo holds no finished call.
        repo.predictedAddressCall = null
    }

    override fun onFailure(e: Throwable?) {
        repo.handler.postDelayed(y1(repo, 13), 1500)
        repo.predictedAddressCall = null
    }
}
