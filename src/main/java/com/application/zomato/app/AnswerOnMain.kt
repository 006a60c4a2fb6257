package com.application.zomato.app

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Runs the call; [answer] gets its answer's body on the main thread, or null when the call failed. */
fun <T> Call<T>.answerOrNullOnMain(answer: (T?) -> Unit) = enqueueOnMain(object : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) = answer(response.body()?.takeIf { response.isSuccessful })

    override fun onFailure(call: Call<T>, t: Throwable) = answer(null)
})

/** A page's string arguments (its link's query) as a request's query. */
fun android.os.Bundle?.asQuery(): Map<String, String> = this?.let { args -> args.keySet().mapNotNull { key -> args.getString(key)?.let { key to it } }.toMap() }.orEmpty()
