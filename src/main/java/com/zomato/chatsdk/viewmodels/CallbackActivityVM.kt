/*
 * Keeps the callback page's state in LiveData. Restart and cancel requests are set at once, while
 * loadDetails builds a chat service and fetches the details asynchronously, publishing either the
 * body or null to detailsLD.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.ZomatoNetworkConfig
import com.zomato.chatsdk.chatcorekit.network.service.ChatService
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The callback request page's state: restarts and cancellation of the callback asked for. */
class CallbackActivityVM : ViewModel() {

    enum class RestartCallbackType { RETRY, RESTART }

    /**
     * Written with .value, which requires the main thread, so restartCallback and cancelCallback
     * must be called from it.
     */
    val restartEvent = MutableLiveData<RestartCallbackType>()
    val cancelEvent = MutableLiveData<Boolean>()

    fun restartCallback(type: RestartCallbackType) {
        restartEvent.value = type
    }

    fun cancelCallback() {
        cancelEvent.value = true
    }

    /** The page's details once loaded through the chat API; null when they could not be. */
    val detailsLD = MutableLiveData<ChatService.CallbackDetails?>()

    fun loadDetails() {
        // If building the service throws IllegalStateException, detailsLD gets null at once and no
        // request is sent.
        val call = try {
            RetrofitHelper.createService(ChatService::class.java, ZomatoNetworkConfig.CLIENT_NAME).getCallbackDetails()
        } catch (e: IllegalStateException) {
            detailsLD.value = null
            return
        }
        call.enqueue(object : Callback<ChatService.CallbackDetails> {
            override fun onResponse(call: Call<ChatService.CallbackDetails>, response: Response<ChatService.CallbackDetails>) {
                // A non-2xx response, such as 404, publishes null; a 2xx response publishes its
                // body, which may itself be null.
                detailsLD.postValue(response.body().takeIf { response.isSuccessful })
            }

            override fun onFailure(call: Call<ChatService.CallbackDetails>, t: Throwable) {
                detailsLD.postValue(null)
            }
        })
    }
}
