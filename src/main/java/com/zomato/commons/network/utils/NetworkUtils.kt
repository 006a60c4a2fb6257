package com.zomato.commons.network.utils

import android.content.Context
import android.net.ConnectivityManager
import com.zomato.commons.helpers.ResourceUtils

object NetworkUtils {
    /** Whether the device has a connected network. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean = isNetworkAvailable(ResourceUtils.getContext())

    /** Whether the device has a connected network, asked through [context]. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** Query parameters sent with every request. */
    @JvmStatic
    fun getCommonParams(): String = "lang=" + java.util.Locale.getDefault().language
}
