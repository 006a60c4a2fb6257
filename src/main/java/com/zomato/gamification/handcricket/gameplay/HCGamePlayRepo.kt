package com.zomato.gamification.handcricket.gameplay

import android.os.Handler
import android.os.Looper
import androidx.camera.core.DispatchingRunnable
import androidx.lifecycle.MutableLiveData

/**
 * The hand cricket game's states as they arrive: each is shown for [stateDelay] ms, in order. The displayed state
 * is the one taken last; the next queued one is taken once it has been shown.
 */
class HCGamePlayRepo(private val stateDelay: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private val pendingStates = ArrayDeque<Any>()
    private val displayedState = MutableLiveData<Any?>()
    private val latestState = MutableLiveData<Any?>()
    private var isProcessing = false

    fun getDisplayedStateLiveData(): MutableLiveData<Any?> = displayedState

    fun getLatestStateLiveData(): MutableLiveData<Any?> = latestState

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
        latestState.value = next
        handler.postDelayed(DispatchingRunnable(this, 13), stateDelay)
    }
}
