package com.zomato.commons.network

/** A network result: its status and, once loaded, its data. */
data class Resource<out T>(val status: Status, val data: T?) {
    enum class Status { SUCCESS, ERROR, LOADING }
}
