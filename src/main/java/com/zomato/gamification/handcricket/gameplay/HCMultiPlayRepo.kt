package com.zomato.gamification.handcricket.gameplay

import android.os.Handler
import android.os.Looper
import androidx.camera.core.GuardedTaskRunnable
import androidx.lifecycle.MutableLiveData

/** The multiplayer hand cricket game's states, shown in turn as the single-player repo shows them, each for [stateDelay] ms. */
class HCMultiPlayRepo(private val stateDelay: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private val pendingStates = ArrayDeque<Any>()
    val displayedStateLiveData = MutableLiveData<Any?>()
    val latestStateLiveData = MutableLiveData<Any?>()
    private var isProcessing = false

    /** A new state from the game joins the queue. */
    fun onStateReceived(state: Any) {
        pendingStates.addLast(state)
        if (!isProcessing) processNextState()
    }

    /** Takes the next queued state; it is shown after the delay. */
    fun processNextState() {
        val next = pendingStates.removeFirstOrNull()
        isProcessing = next != null
        next ?: return
        latestStateLiveData.value = next
        handler.postDelayed(GuardedTaskRunnable(this, 15), stateDelay)
    }
}
