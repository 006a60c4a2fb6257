package com.zomato.android.zcommons.utils

import com.application.zomato.R

/** The app's bundled animations. */
object AnimationResources {
    /** The page loader's animation (a raw Lottie resource). */
    @JvmStatic
    fun getLoaderAnimation(): Int = R.raw.loader_animation
}
