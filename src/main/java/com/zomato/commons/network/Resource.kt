package com.zomato.commons.network

<<<<<<< HEAD
/** A network result: its status and, once loaded, its data. */
data class Resource<out T>(val status: Status, val data: T?) {
=======
/** A network result: its status, its data, and its message. */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
>>>>>>> main
    enum class Status { SUCCESS, ERROR, LOADING }
}
