package com.zomato.library.locations.address.v2.repo

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.SavedLocationType
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.network.LocationFetcherImpl
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The confirm-location screen's data: the saved address or location being confirmed
 * ([locationType] 2 for an address, 4 for a location), the location fetched for it and the load state.
 */
class ConfirmLocationRepo(
    val locationType: Int,
    private val userAddress: UserAddress? = null,
    private val zomatoLocation: ZomatoLocation? = null,
    val initModel: ConfirmLocationFragment.InitModel = ConfirmLocationFragment.InitModel(LocationSearchActivityStarterConfig()),
) {
    var fetchedLocation: ZomatoLocation? = null
    var addressResultModel: AddressResultModel? = null
    val loadStateLiveData = MutableLiveData<LoadState>()

    /** Runs the delayed load-state changes and delivers the predicted address on the main thread. */
    val handler = Handler(Looper.getMainLooper())

    /** True once the shown location was predicted from the user's address. */
    val addressPredictedLiveData = MutableLiveData<Boolean>()

    /** The running predicted-address request; null when none runs. */
    var predictedAddressCall: Call<PredictedAddressResponse>? = null

    /** The address prediction endpoint. */
    interface PredictedAddressService {
        @GET("get_predicted_address")
        fun getPredictedAddress(@Query("lat") lat: Double, @Query("lon") lon: Double): Call<PredictedAddressResponse>
    }

    /** Forgets the location fetched so far and its result. */
    fun reset() {
        fetchedLocation = null
        addressResultModel = null
    }

    /** Looks up the shown location again through the app's API; [ZomatoLocationCallback] hears the answer. */
    fun refresh() {
        loadStateLiveData.value = LoadState.LOADING
        val callback = ZomatoLocationCallback(this)
        val latLng = selectedLocation.latLng ?: return callback.onFailure(null)
        LocationFetcherImpl().fetchLocationFromLatLng(
            latLng, userAddress?.id ?: 0, false, true, 0f, System.currentTimeMillis(), false, null, null, "confirm_location",
            object : NetworkCallback<AddressNetworkEvent> {
                override fun onSuccess(response: AddressNetworkEvent) {
                    response.locationResponse?.location?.let { callback.onSuccess(it) } ?: callback.onFailure(null)
                }

                override fun onFailure(t: Throwable?) = callback.onFailure(t)
            }
        )
    }

    fun currentUserAddress(): UserAddress? = userAddress

    /** The saved address being confirmed; null for a location. */
    fun getSelectedAddress(): UserAddress? = userAddress

    /** The location the pin shows: the fetched one, else the one being confirmed. */
    val selectedLocation: ZomatoLocation
        get() = fetchedLocation ?: zomatoLocation ?: ZomatoLocation()

    /** Whether the pin may snap to the GPS location. */
    var snappingEnabled = true

    fun isSnappingEnabled(): Boolean = snappingEnabled

    /** The snapping config to offer for the current GPS fix. */
    val snappingConfigLiveData = MutableLiveData<ZomatoLocation.AccuracySnappingConfig>()

    /** True once the GPS snapping check ran. */
    var snappingCheckDone = false
        private set

    fun onSnappingCheckComplete() {
        snappingCheckDone = true
    }

    /** Stops the running address prediction; the GPS fix decides the location now. */
    fun resetLocationFetch() {
        predictedAddressCall?.cancel()
        predictedAddressCall = null
    }

    /** Checks, on the main thread, whether the pin should snap to the device's GPS fix. */
    fun checkGpsSnapping() {
        handler.post(androidx.camera.camera2.internal.DispatchRunnable3(this, 15))
    }

    fun currentZomatoLocation(): ZomatoLocation? = zomatoLocation

    /** Asks for the address predicted at [latLng]; one request runs at a time. */
    fun fetchPredictedAddress(latLng: ZLatLng) {
        if (predictedAddressCall != null) return
        val callback = PredictedAddressCallback(this)
        loadStateLiveData.value = LoadState.LOADING
        val call = try {
            RetrofitHelper.createService(PredictedAddressService::class.java, LocationFetcherImpl.CLIENT_NAME)
                .getPredictedAddress(latLng.latitude, latLng.longitude)
        } catch (e: IllegalStateException) {
            callback.onFailure(e)
            return
        }
        predictedAddressCall = call
        call.enqueue(object : Callback<PredictedAddressResponse> {
            override fun onResponse(call: Call<PredictedAddressResponse>, response: Response<PredictedAddressResponse>) {
                val body = response.body()
                handler.post { if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onFailure(null) }
            }

            override fun onFailure(call: Call<PredictedAddressResponse>, t: Throwable) {
                handler.post { callback.onFailure(t) }
            }
        })
    }

    /** Drops what was fetched before, so the predicted address replaces it. */
    fun prepareForPredictedAddress() {
        reset()
    }

    /** Shows [location] at [latLng]; a [isPredicted] location is already resolved and needs no refresh. */
    fun updateLocation(latLng: ZLatLng?, location: ZomatoLocation, isPredicted: Boolean) {
        location.latLng = latLng
        location.shouldRefresh = !isPredicted
        fetchedLocation = location
        if (!isPredicted) checkGpsSnapping()
    }

    /** The predicted address becomes the result: the address set on the map config, at the fetched location. */
    fun onPredictedLocationSet() {
        val address = initModel.initConfig.mapConfig?.userAddress
        addressResultModel = AddressResultModel(SavedLocationType.TYPE_ADDRESS, address?.id, address, fetchedLocation)
    }

    /** Shows the predicted address as loading until the delayed LOADED arrives. */
    fun refreshPredictedAddressUi() {
        loadStateLiveData.value = LoadState.LOADING
    }
}
