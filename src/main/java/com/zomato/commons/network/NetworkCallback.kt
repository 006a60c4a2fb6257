package com.zomato.commons.network

/** Receives the outcome of a network call: the parsed response, or the failure (null when unknown). */
interface NetworkCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(t: Throwable?)
}
