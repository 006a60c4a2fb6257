package com.zomato.ui.lib.organisms.snippets.timer.type3

/** Payloads a timer snippet's row is rebound with. */
interface TimerSnippetCallbacks {
    /** The timer ran out ([isFinished] true) or restarted. */
    data class TimerStateChange(val isFinished: Boolean)
}
