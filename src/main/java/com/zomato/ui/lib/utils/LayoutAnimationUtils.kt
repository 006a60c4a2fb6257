package com.zomato.ui.lib.utils

import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp

/** Layout animations for lists and containers. */
object LayoutAnimationUtils {
    /** The children come in one after another: falling into place when [fallDown], else sliding up from the bottom. */
    @JvmStatic
    fun createLayoutAnimation(fallDown: Boolean): LayoutAnimationController =
        LayoutAnimationController(
            AnimationUtils.loadAnimation(
                ZomatoApp.instance,
                if (fallDown) R.anim.item_animation_fall_down else R.anim.item_animation_slide_from_bottom,
            ),
            0.1f,
        )
}
