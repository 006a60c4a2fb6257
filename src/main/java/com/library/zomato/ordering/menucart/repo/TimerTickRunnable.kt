package com.library.zomato.ordering.menucart.repo

import kotlin.jvm.internal.Ref

/** One tick of a countdown: hands the time now remaining to [onTick]. */
class TimerTickRunnable(val timeRemaining: Ref.IntRef, val onTick: (Int) -> Unit) : Runnable {
    override fun run() {
        onTick(timeRemaining.element)
    }
}
