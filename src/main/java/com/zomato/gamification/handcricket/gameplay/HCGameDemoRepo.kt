package com.zomato.gamification.handcricket.gameplay

import android.os.Handler
import android.os.Looper
import androidx.camera.video.t
import androidx.lifecycle.MutableLiveData

/** The hand cricket demo: its steps play one after another, each [stepDelay] ms after the last. */
class HCGameDemoRepo(private val stepDelay: Long) {
    private val handler = Handler(Looper.getMainLooper())

    /** The demo step shown now. */
    val stepLiveData = MutableLiveData(0)

    /** The next step comes after the delay. */
    fun scheduleNextStep() {
        handler.postDelayed(t(this, 14), stepDelay)
    }

    /** Moves the demo to its next step. */
    fun proceed() {
        stepLiveData.value = (stepLiveData.value ?: 0) + 1
    }
}
