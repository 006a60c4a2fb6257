package com.zomato.ui.android.internal.listeners

import android.os.SystemClock
import android.view.View

/** Hands a tap to [listener], dropping taps that follow the last handled one within [interval] ms. */
class SafeClickListener(private val listener: View.OnClickListener, private val interval: Long = 500L) : View.OnClickListener {

    override fun onClick(v: View) = handleClick(v)

    fun handleClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt < interval) return
        lastClickAt = now
        listener.onClick(v)
    }

    companion object {
        private var lastClickAt = Long.MIN_VALUE / 2
    }
}
