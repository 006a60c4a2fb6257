package com.zomato.ui.lib.atom

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.camera2.internal.SwitchRunnable2

/** A swipe-to-unlock button: a completed swipe shrinks it to a progress circle. */
class ZUnlockButton(context: Context) : FrameLayout(context) {

    /** The button's views. */
    class Binding(context: Context) {
        val buttonContainer = LinearLayout(context)
        val swipeThumb = View(context)
        val unlockLabel = TextView(context)
        val arrowIcon = View(context)
        val progressContainer = FrameLayout(context).apply { visibility = View.GONE }
        val progressView = ProgressBar(context).apply { visibility = View.GONE }

        init {
            buttonContainer.addView(swipeThumb)
            buttonContainer.addView(unlockLabel)
            buttonContainer.addView(arrowIcon)
            progressContainer.addView(progressView)
            buttonContainer.addView(progressContainer)
        }
    }

    val binding = Binding(context)

    init {
        addView(binding.buttonContainer)
    }

    /** The swipe reached the end: the button turns into its progress state (posted). */
    fun onSwipeCompleted() {
        post(SwitchRunnable2(this, 15))
    }

    /** Applies an animated width to the button's container. */
    fun setContainerWidth(width: Int) {
        binding.buttonContainer.layoutParams = binding.buttonContainer.layoutParams.apply { this.width = width }
    }
}
