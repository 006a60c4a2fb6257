/*
 * Toggles the page shimmer on non-null values, and a null value changes nothing. True shows the
 * shimmer layout, hides the toolbar's inner container and starts the bottom-sheet shimmer.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View

internal class CrystalShimmerObserver(private val fragment: CrystalFragmentV2) :
    (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        it?.let { it1 ->
            fragment.shimmerCrystalLayout.apply {
                val shimmerLayout = shimmerViewBottomSheet
                val loadingShimmerViewLayout = rootView
                if (it1) {
                    loadingShimmerViewLayout.visibility = View.VISIBLE
                    fragment.getBinding().toolbarLayout.toolbarInnerContainer.visibility = View.GONE
                    shimmerLayout.startShimmer()
                } else {
                    // Only a false value marks the content as loaded. The flag is then hidden
                    // along with the shimmer, and the inner toolbar container is restored.
                    fragment.isContentLoaded = true
                    loadingShimmerViewLayout.visibility = View.GONE
                    fragment.getBinding().toolbarLayout.toolbarInnerContainer.visibility = View.VISIBLE
                    shimmerLayout.stopShimmer()
                }
            }
        }
    }
}
