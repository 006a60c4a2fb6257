package com.library.zomato.ordering.menucart.repo

/** A network call's result for the cart: its status and data, or its error message. */
class NetworkResource<out T>(val status: Status, val data: T?, val message: String?) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        @JvmStatic
        fun <T> success(data: T?): NetworkResource<T> = NetworkResource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String?, data: T? = null): NetworkResource<T> = NetworkResource(Status.ERROR, data, message)

        @JvmStatic
        fun <T> loading(data: T? = null): NetworkResource<T> = NetworkResource(Status.LOADING, data, null)
    }
}
