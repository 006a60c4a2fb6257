package com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg

import android.widget.FrameLayout
import androidx.camera.core.i1

/** Plays the delivery background's video in a square container sized to half of its root's height, once laid out. */
class DeliveryVideoPlayerHelper(val binding: Binding) {
    /** The delivery background's views: its root and the video's container. */
    class Binding(val root: FrameLayout, val videoContainer: FrameLayout)

    init {
        binding.root.post(i1(this, 5))
    }
}
