package com.library.zomato.ordering.utils

import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.app.enqueueOnMain
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A service of the app's network client. */
fun <T> appService(service: Class<T>): T = RetrofitHelper.getService(service, ZomatoNetworkConfig.CLIENT_NAME)

/** Runs the call; [onAnswer] gets its answer on the main thread, null when it failed. */
fun <T> Call<T>.answerOnMain(onAnswer: (T?) -> Unit) = enqueueOnMain(object : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) = onAnswer(response.body())
    override fun onFailure(call: Call<T>, t: Throwable) = onAnswer(null)
})
