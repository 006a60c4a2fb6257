package com.zomato.commons.network.utils

import android.content.Context
import android.net.ConnectivityManager
import com.zomato.commons.helpers.ResourceUtils

object NetworkUtils {

    /** The params of a query string ("a=1&b=2"); an empty map for none. */
    @JvmStatic
    fun getQueryParamsMap(query: String?): Map<String, Any?> {
        if (query.isNullOrEmpty()) return emptyMap()
        return query.split("&").filter { it.isNotEmpty() }.associate {
            val parts = it.split("=", limit = 2)
            java.net.URLDecoder.decode(parts[0], "UTF-8") to parts.getOrNull(1)?.let { v -> java.net.URLDecoder.decode(v, "UTF-8") }
        }
    }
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
