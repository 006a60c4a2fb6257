package com.zomato.android.locationkit.fetcher.gps

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.application.zomato.gold.newgold.cart.views.CartActionRunnable

/** Reads the device's last known location, now or after a delay. */
class DeviceLocationFetcher(private val context: Context) {

    var lastLocation: Location? = null
        private set

    private val handler = Handler(Looper.getMainLooper())

    /** Reads the location after [delayMillis]. */
    fun scheduleFetch(delayMillis: Long) {
        handler.postDelayed(CartActionRunnable(this, 8), delayMillis)
    }

    fun fetch() {
        val manager = context.getSystemService(LocationManager::class.java) ?: return
        lastLocation = try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
    }

    companion object {
        @JvmStatic
        fun runScheduledTask(fetcher: DeviceLocationFetcher) {
            fetcher.fetch()
        }
    }
}
