package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.GuardedTaskRunnable

/** A linear progress bar; steps it leaves for the next frame run once it is laid out. */
class LinearProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** A step left for the view's next frame. */
    var pendingTask: Runnable? = null

    /** Runs [task] on the view's next frame. */
    fun postTask(task: Runnable) {
        val previous = pendingTask
        pendingTask = if (previous == null) task else Runnable { previous.run(); task.run() }
        post(GuardedTaskRunnable(this, 18))
    }

    companion object {
        /** Runs the step left for this frame, once. */
        @JvmStatic
        fun runPostedTask(view: LinearProgressBar) {
            val task = view.pendingTask ?: return
            view.pendingTask = null
            task.run()
        }
    }
}
