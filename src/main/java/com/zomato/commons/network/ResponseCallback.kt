package com.zomato.commons.network

/** Receives the outcome of a network call. */
interface ResponseCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(e: Throwable?)
}
