/*
 * A tappable frame that forwards an unlock to its interaction: performAction calls
 * onUnlockClicked, and does nothing while no interaction is set; the click listener is attached
 * once, at construction.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.faq.views.DispatchingClickListener

/** Unlocks gold on the menu: a tap runs the unlock action after [actionDelayMillis]. */
class GoldUnlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onUnlockClicked()
    }

    var interaction: Interaction? = null
    var actionDelayMillis = 300L

    init {
        setOnClickListener(DispatchingClickListener(this, 12))
    }

    fun performAction() {
        interaction?.onUnlockClicked()
    }
}
