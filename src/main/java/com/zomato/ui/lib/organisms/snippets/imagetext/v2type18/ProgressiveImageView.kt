package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/** A story image whose ring shows whether the story is unseen, loading or seen. */
class ProgressiveImageView(context: Context) : AppCompatImageView(context) {

    /** The story's state, as the ring shows it. */
    enum class Status { UNCLICKED, LOADING, CLICKED }

    companion object {
        /** How long the ring's loading animation runs, in ms. */
        const val ANIMATION_DURATION = 1000L
    }
}
