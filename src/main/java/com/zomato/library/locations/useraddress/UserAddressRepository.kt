package com.zomato.library.locations.useraddress

import android.os.Handler
import android.os.Looper
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.network.AddressResponse
import com.zomato.library.locations.address.v2.network.LocationFetcherImpl
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/** The user's saved addresses; [fetchAddresses] says whether they are loaded for this screen. */
class UserAddressRepository(val fetchAddresses: Boolean) {
    val addresses: MutableList<UserAddress> = ArrayList()
    /** How many of the addresses the last answer pins in a row above the list; null pins none. */
    var pinnedAddressConfig: com.zomato.android.locationkit.data.PinnedAddressConfig? = null
        private set
    /** How many addresses the list shows before its show-more row; null shows them all. */
    var maxAddressCount: Int? = null
        private set
    /** The top snippets (type 10 rows) the last answer carried. */
    val snippets: MutableList<com.zomato.library.locations.search.api.TopSearchSnippetV2> = ArrayList()

    /** The answer of each address fetch. */
    val addressNetworkEvent = androidx.lifecycle.MutableLiveData<com.zomato.library.locations.address.v2.network.AddressNetworkEvent?>()

    /** The saved addresses endpoint. */
    interface UserAddressService {
        @GET("user_addresses")
        fun getUserAddresses(): Call<UserAddressesResponse>
    }

    /** The saved addresses answer. */
    data class UserAddressesResponse(val addresses: List<UserAddress>? = null, val snippets: List<com.zomato.library.locations.search.api.TopSearchSnippetV2>? = null, val pinnedAddressConfig: com.zomato.android.locationkit.data.PinnedAddressConfig? = null, val maxAddressCount: Int? = null)

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Loads the saved addresses through the app's API (when [fetchAddresses]); the answer is posted to [addressNetworkEvent]. */
    fun fetchUserAddresses() {
        if (!fetchAddresses) return
        val call = try {
            RetrofitHelper.createService(UserAddressService::class.java, LocationFetcherImpl.CLIENT_NAME).getUserAddresses()
        } catch (e: IllegalStateException) {
            addressNetworkEvent.value = AddressNetworkEvent(message = e.message)
            return
        }
        call.enqueue(object : Callback<UserAddressesResponse> {
            override fun onResponse(call: Call<UserAddressesResponse>, response: Response<UserAddressesResponse>) {
                val body = response.body()
                mainHandler.post {
                    if (response.isSuccessful && body != null) {
                        addresses.clear()
                        body.addresses?.let { addresses.addAll(it) }
                        snippets.clear()
                        body.snippets?.let { snippets.addAll(it) }
                        pinnedAddressConfig = body.pinnedAddressConfig
                        maxAddressCount = body.maxAddressCount
                    }
                    addressNetworkEvent.value = AddressNetworkEvent(
                        response = if (response.isSuccessful && body != null) AddressResponse() else null,
                        isSuccess = response.isSuccessful,
                        statusCode = response.code().toString(),
                        message = response.message(),
                    )
                }
            }

            override fun onFailure(call: Call<UserAddressesResponse>, t: Throwable) {
                mainHandler.post { addressNetworkEvent.value = AddressNetworkEvent(message = t.message) }
            }
        })
    }
}
