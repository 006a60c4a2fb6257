package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.TaskRunnable
import com.zomato.ui.lib.utils.ViewAnimation

/** A menu view holding [animatedView], which runs an animation once it is laid out. */
class MenuAnimatedView(context: Context) : FrameLayout(context) {

    val animatedView: View = View(context).also { addView(it) }

    /** Starts [animation] on [animatedView] after the next layout pass (posted). */
    fun runAnimation(animation: ViewAnimation) {
        post(TaskRunnable(11, this, animation))
    }
}
