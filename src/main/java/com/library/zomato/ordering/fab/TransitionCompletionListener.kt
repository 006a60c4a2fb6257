/*
 * Adapts a Runnable to a Transition.TransitionListener and runs it only when the transition ends.
 */
package com.library.zomato.ordering.fab

import androidx.transition.Transition

/** Runs [runnable] once the transition it listens to ends. */
class TransitionCompletionListener(private val runnable: Runnable?) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        runnable?.run()
    }

    /**
     * These callbacks do nothing. A null runnable makes the end callback do nothing as well.
     */
    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
