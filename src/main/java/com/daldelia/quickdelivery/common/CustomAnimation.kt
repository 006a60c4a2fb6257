package com.daldelia.quickdelivery.common

import android.view.animation.AlphaAnimation

/** A view's fade-in over [durationMs]. */
class CustomAnimation(durationMs: Long) : AlphaAnimation(0f, 1f) {
    init {
        duration = durationMs
    }
}
