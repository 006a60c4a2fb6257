package com.zomato.dining.maps.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.answerOrNullOnMain
import com.google.android.gms.maps.model.LatLng

/** The dining map's view model: each request for the restaurants in view, true for the first load, and the restaurants loaded. */
class DiningMapsViewModel : ViewModel() {
    val fetchRequestLiveData = MutableLiveData<Boolean>()

    /** The places of the restaurants around the map's camera, as last loaded. */
    val restaurantsLD = MutableLiveData<List<LatLng>>()

    /** Where the map's camera is now. */
    var cameraTarget: () -> LatLng? = { null }

    /** The restaurants around a place as the server sends them. */
    class MapPage(@com.google.gson.annotations.SerializedName("restaurants") val restaurants: List<LatLng>? = null)

    interface MapService {
        @retrofit2.http.GET("dining/map")
        fun getRestaurants(@retrofit2.http.Query("lat") lat: Double?, @retrofit2.http.Query("lon") lon: Double?, @retrofit2.http.Query("initial") initial: Boolean): retrofit2.Call<MapPage>
    }

    /** Asks the app's API for the restaurants around the map's camera. */
    fun fetchData(isInitialLoad: Boolean = false) {
        fetchRequestLiveData.value = isInitialLoad
        val target = cameraTarget()
        com.library.zomato.commonskit.CommonsServiceLocator.createService(MapService::class.java).getRestaurants(target?.latitude, target?.longitude, isInitialLoad)
            .answerOrNullOnMain { page -> page?.restaurants?.let { restaurantsLD.value = it } }
    }
}
