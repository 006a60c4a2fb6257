package com.zomato.android.zcommons.aerobar

import android.animation.ValueAnimator
import com.application.zomato.login.AnimatorUpdateHandler
import java.io.Serializable

/** One bar of the aerobar: a saved cart or an ongoing order of a restaurant. */
open class AeroBarData(var resID: String? = null) : Serializable {
    /** The kind of bar (such as "INSTANT_CART"); one bar of a kind shows at a time. */
    var type: String? = null

    /** How far the bar's order has got, as the progress bar shows it. */
    var currentProgress: Int = 0
        private set

    /** Whether a tap anywhere on the bar opens it, not only on its button. */
    private var completeAeroBarTappable = false

    fun getIsCompleteAeroBarTappable(): Boolean = completeAeroBarTappable

    fun setIsCompleteAeroBarTappable(tappable: Boolean) {
        completeAeroBarTappable = tappable
    }

    /** Makes [body] the bar's body: a tap opens the bar through [interaction] when the whole bar is tappable. */
    fun bindBody(body: android.view.View, interaction: AeroBarInteraction?) {
        body.setOnClickListener(com.application.zomato.red.screens.cancelmembership.MultiActionClickListener(9, this, interaction))
    }

    fun setCurrentProgress(progress: Int) {
        currentProgress = progress
    }

    /** Moves the progress to [progress] over the bar's animation. */
    fun animateProgressTo(progress: Int): ValueAnimator = ValueAnimator.ofInt(currentProgress, progress).apply {
        addUpdateListener(AnimatorUpdateHandler(this@AeroBarData, 3))
        start()
    }
}
