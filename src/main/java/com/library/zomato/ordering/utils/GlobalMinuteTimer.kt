/*
 * One shared instance, made on the first getOrCreate call, posts a repeating runnable on a
 * main-looper handler. Adding the first listener starts it; each run calls every listener, then
 * reposts itself a minute later.
 */
package com.library.zomato.ordering.utils

import android.os.Handler
import android.os.Looper

/** Ticks once a minute for the cart's timers; each listener hears every tick while the timer runs. */
class GlobalMinuteTimer {
    fun interface Listener {
        fun onMinuteTick()
    }

    var listeners: ArrayList<Listener>? = ArrayList()
    var handler: Handler? = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            // Iterates a copy, so a listener that adds another listener during its tick does not
            // change the list being walked.
            listeners?.toList()?.forEach { it.onMinuteTick() }
            handler?.postDelayed(this, MINUTE_MS)
        }
    }

    fun addListener(listener: Listener) {
        listeners?.add(listener)
        if (listeners?.size == 1) handler?.postDelayed(tick, MINUTE_MS)
    }

    companion object {
        const val MINUTE_MS = 60_000L

        @JvmStatic
        var instance: GlobalMinuteTimer? = null

        @JvmStatic
        fun getOrCreate(): GlobalMinuteTimer = instance ?: GlobalMinuteTimer().also { instance = it }
    }
}
