/*
 * Turns coordinates and request flags into a reverse-geocode call, sends it asynchronously with
 * Retrofit and reports the result through a NetworkCallback. Any HTTP answer becomes an
 * AddressNetworkEvent with the success flag, parsed body, status code and message, posted to the
 * main thread. A transport failure is also posted. Failing to create the service is reported
 * synchronously on the caller's thread.
 */
package com.zomato.library.locations.address.v2.network

import android.os.Handler
import android.os.Looper
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Resolves coordinates to a location through the app's API. */
class LocationFetcherImpl {

    /** The reverse geocode endpoint. */
    interface GeocodeService {
        /**
         * Each argument becomes the named query parameter. Retrofit leaves out a query parameter
         * whose value is null, so the entity title and subtitle are dropped when absent.
         */
        @GET("get_location_from_latlng")
        fun getLocation(
            @Query("lat") lat: Double,
            @Query("lon") lon: Double,
            @Query("address_id") addressId: Int,
            @Query("is_gps") isGpsLocation: Boolean,
            @Query("fetch_address") fetchAddress: Boolean,
            @Query("accuracy") accuracy: Float,
            @Query("timestamp") timestamp: Long,
            @Query("is_current_location") isCurrentLocation: Boolean,
            @Query("entity_title") entityTitle: String?,
            @Query("entity_subtitle") entitySubtitle: String?,
            @Query("source") source: String,
        ): Call<LocationResponse>
    }

    /**
     * Posting through this handler keeps delivery on the main thread, whatever thread the Retrofit
     * callback runs on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The [callback] hears, on the main thread, success with the answer (also an unsuccessful HTTP answer, flagged by
     * isSuccess), or failure when no answer came.
     */
    fun fetchLocationFromLatLng(
        latLng: ZLatLng,
        addressId: Int,
        isGpsLocation: Boolean,
        fetchAddress: Boolean,
        accuracy: Float,
        timestamp: Long,
        isCurrentLocation: Boolean,
        entityTitle: String?,
        entitySubtitle: String?,
        source: String,
        callback: NetworkCallback<AddressNetworkEvent>,
    ) {
        // Only an IllegalStateException from creating the service is caught. It reaches onFailure
        // before any request is sent, and the method returns without enqueuing.
        val call = try {
            RetrofitHelper.createService(GeocodeService::class.java, CLIENT_NAME).getLocation(
                latLng.latitude, latLng.longitude, addressId, isGpsLocation, fetchAddress, accuracy, timestamp,
                isCurrentLocation, entityTitle, entitySubtitle, source
            )
        } catch (e: IllegalStateException) {
            callback.onFailure(e)
            return
        }
        call.enqueue(object : Callback<LocationResponse> {
            override fun onResponse(call: Call<LocationResponse>, response: Response<LocationResponse>) {
                // A 404 still lands here: isSuccess is false, statusCode is "404", and
                // locationResponse is null because Retrofit only parses a body for 2xx answers.
                val event = AddressNetworkEvent(
                    isSuccess = response.isSuccessful,
                    locationResponse = response.body(),
                    statusCode = response.code().toString(),
                    message = response.message(),
                )
                // The event is posted rather than delivered inline, so onSuccess runs on a later
                // pass of the main loop.
                mainHandler.post { callback.onSuccess(event) }
            }

            // Reached only when no HTTP answer came, such as on a network error.
            override fun onFailure(call: Call<LocationResponse>, t: Throwable) {
                mainHandler.post { callback.onFailure(t) }
            }
        })
    }

    /**
     * The confirm-location repository uses this constant too, so both requests go through the same
     * named client.
     */
    companion object {
        /** The app's API client, registered at start. */
        const val CLIENT_NAME = "walletkit"
    }
}
