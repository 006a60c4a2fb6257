/*
 * Pairs a network result's status with optional data and a message. The factory functions fix the
 * status, and only error can set a message.
 */
package com.zomato.commons.network

/** A network result: its status, its data, and its message. */
data class Resource<out T>(@JvmField val status: Status, @JvmField val data: T?, @JvmField val message: String?) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(message: String? = null, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
