package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.gold.newgold.cart.views.CartActionRunnable

/** An image snippet with a timer; when its timer ends it shows itself pressed, as a prompt to tap. */
class ImageTimerSnippetType1View(context: Context) : FrameLayout(context) {
    /** The snippet's row: how long its timer runs, in ms. */
    class Data(val timerDurationMillis: Long = 0L) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    private val timer = Runnable { onTimerFinished() }

    /** Starts the timer of [data]. */
    fun setData(data: Data) {
        removeCallbacks(timer)
        postDelayed(timer, data.timerDurationMillis)
    }

    fun onTimerFinished() {
        post(CartActionRunnable(this, 13))
    }
}
