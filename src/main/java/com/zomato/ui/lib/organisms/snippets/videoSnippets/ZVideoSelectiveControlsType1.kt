/*
 * Keeps whether a video's controls show in a nested ControlsViewModel and hands taps on the frame
 * to a ClickDispatchListener built with this view.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener

/** A video whose controls a tap shows or hides. */
class ZVideoSelectiveControlsType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var viewModel: ControlsViewModel? = null

    init {
        setOnClickListener(ClickDispatchListener(this, 24))
    }

    /** Whether the controls show. */
    class ControlsViewModel {
        var controlsVisible = false
            private set

        fun onControlsClicked() {
            // Each call flips the flag, so two calls restore it; it starts false.
            controlsVisible = !controlsVisible
        }
    }
}
