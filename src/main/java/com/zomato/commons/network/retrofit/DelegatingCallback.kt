package com.zomato.commons.network.retrofit

import androidx.camera.video.q
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a call's result to [delegate] on [callbackExecutor]; a call cancelled before its response
 * is delivered ends in onFailure.
 */
class DelegatingCallback<T>(val delegate: Callback<T>, private val callbackExecutor: Executor) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        callbackExecutor.execute(q(this, 3, call, response))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        callbackExecutor.execute { delegate.onFailure(call, t) }
    }
}
