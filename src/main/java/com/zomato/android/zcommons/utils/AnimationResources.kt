package com.zomato.android.zcommons.utils

/** The app's shared animations (Lottie asset names). */
object AnimationResources {
    @JvmStatic
    fun getLoaderAnimation(): String = "loader_animation.json"
}
