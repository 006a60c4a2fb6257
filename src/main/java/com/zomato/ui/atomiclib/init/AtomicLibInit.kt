package com.zomato.ui.atomiclib.init

import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider

/** Holds the provider the app hands to the UI library at start. */
object AtomicLibInit {
    @JvmStatic
    var provider: AtomicLibProvider? = null

    /** The same provider, under the name the payments popup listener uses. */
    @JvmStatic
    val atomicLibProvider: AtomicLibProvider?
        get() = provider

    @JvmStatic
    val uiKitProvider: AtomicLibProvider?
        get() = provider

    /** A string of the app's resources. */
    @JvmStatic
    fun getString(id: Int): String = com.zomato.commons.helpers.ResourceUtils.getContext().getString(id)

    /** A dimension of the app's resources in pixels. */
    @JvmStatic
    fun getDimen(id: Int): Float = com.zomato.commons.helpers.ResourceUtils.getContext().resources.getDimension(id)

    /** A dimension of the app's resources in whole pixels. */
    @JvmStatic
    fun dimen(id: Int): Int = com.zomato.commons.helpers.ResourceUtils.getContext().resources.getDimensionPixelSize(id)

    /** A string of the app's resources, formatted with [args]. */
    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String = com.zomato.commons.helpers.ResourceUtils.getContext().getString(id, *args)

    @JvmStatic
    fun log(message: String) {
        android.util.Log.i("AtomicLib", message)
    }

    /** Reported through the app's provider. */
    @JvmStatic
    fun logException(e: Throwable) {
        provider?.logException(e)
    }

    /** Reports a handled exception to the provider's log. */
    @JvmStatic
    fun report(e: Throwable) {
        logException(e)
    }

    @JvmStatic
    fun getInstance(): AtomicLibInit = this

    /** The device's user agent as a request header, for the media requests of the UI kit. */
    fun getUserAgent(): Map<String, String> = mapOf("User-Agent" to (System.getProperty("http.agent") ?: ""))
}
