package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.loginConsent.ClickDispatcher

/** The menu's gold membership banner; a tap plays its unlock animation shortly after. */
class GoldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** How many times the unlock animation was played. */
    var unlockAnimationCount = 0
        private set

    fun playUnlockAnimation() {
        unlockAnimationCount++
    }

    init {
        setOnClickListener(ClickDispatcher(this, 7))
    }
}
