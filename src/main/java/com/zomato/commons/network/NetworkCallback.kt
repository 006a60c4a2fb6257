package com.zomato.commons.network

/** The callback of a network call, under the name the location code uses. */
typealias NetworkCallback<T> = ResponseCallback<T>
