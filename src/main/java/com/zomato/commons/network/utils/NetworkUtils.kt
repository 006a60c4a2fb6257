package com.zomato.commons.network.utils

import android.content.Context
import android.net.ConnectivityManager
import com.application.zomato.app.ZomatoApp

object NetworkUtils {
    /** Whether the device has a connected network. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val cm = ZomatoApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
