/*
 * Carries one of two deferred actions: each constructor fixes the type and fills the same three
 * slots, and run() casts those slots back according to that type. Type 0 asks the gold cart
 * adapter to scroll a horizontal row so that a child view comes fully on screen. Type 1 writes a
 * remaining-time value into a shared IntRef and then runs a timer tick.
 */
package com.application.zomato.gold.newgold.cart.views

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.repo.TimerTickRunnable
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import kotlin.jvm.internal.Ref

class CartDeferredRunnable : Runnable {
    val type: Int
    val first: Any
    val second: Any
    val value: Int

    /**
     * The position is the adapter position of the row that receives the scroll payload.
     */
    constructor(view: View, fragment: GoldCartFragment, position: Int) {
        type = 0
        first = view
        second = fragment
        value = position
    }

    constructor(timeRemaining: Ref.IntRef, remaining: Int, runnable: TimerTickRunnable) {
        type = 1
        first = timeRemaining
        value = remaining
        second = runnable
    }

    override fun run() {
        when (type) {
            0 -> {
                val view = first as View
                val goldCartFragment = second as GoldCartFragment
                // Offset needed to bring the item fully on screen
                var offset = if (view.left < 0) view.left else 0
                // Without a context, the width becomes Int.MAX_VALUE, so the right-edge check can
                // never trigger.
                val screenWidth = goldCartFragment.context?.let { AtomicViewUtils.getScreenWidth(it) } ?: Int.MAX_VALUE
                // A right-edge overflow replaces any left-edge offset. For example, with a screen
                // of 1080, a right edge of 1200 and a side spacing of 32, the offset is 152, while
                // a left edge at -40 with the right edge on screen gives -40.
                if (view.right > screenWidth) {
                    offset = view.right - screenWidth +
                        (goldCartFragment.context?.let { AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, it) } ?: 0)
                }
                goldCartFragment.getAdapter().notifyItemChanged(value, HorizontalListVR.HorizontalVRPayload.ScrollToOffset(offset))
            }
            else -> {
                val timeRemaining = first as Ref.IntRef
                val runnable = second as TimerTickRunnable
                // The value is stored before the tick runs, so the tick sees it.
                timeRemaining.element = value
                runnable.run()
            }
        }
    }
}
