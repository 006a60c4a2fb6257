/*
 * Dismisses the given fragment when its sheet reaches the hidden state; slide progress is ignored.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Closes the out-of-stock sheet once it is swiped away. */
class CartOosBottomSheetCallback(val fragment: CartOosRecommendationFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Allows state loss, so a hide after state saving does not throw.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) fragment.dismissAllowingStateLoss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
