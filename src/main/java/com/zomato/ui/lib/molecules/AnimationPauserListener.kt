package com.zomato.ui.lib.molecules

/** Pauses and resumes a view's running animation (for example while it is scrolled off screen). */
interface AnimationPauserListener {
    fun pauseAnimation()

    fun resumeAnimation()
}
