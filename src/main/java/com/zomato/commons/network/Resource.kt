package com.zomato.commons.network

/** A network result: its status, its data, and its message. */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    enum class Status { SUCCESS, ERROR, LOADING }
}
