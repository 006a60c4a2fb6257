/*
 * On non-null values, swaps the toolbar shimmer with the real toolbar, and a null value changes
 * nothing. Showing it also starts the bottom-sheet shimmer and sets the status bar colour and
 * light theme. Hiding it stops that shimmer.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.lib.utils.CurrentStatusBar

internal class CrystalToolbarShimmerObserver(private val fragment: CrystalFragmentV2) :
    (Boolean?) -> Unit {
    override fun invoke(isVisible: Boolean?) {
        isVisible?.let { it1 ->
            fragment.toolbarShimmerView.apply {
                if (it1) {
                    visibility = View.VISIBLE
                    fragment.shimmerViewBottomSheet.startShimmer()
                    val context = this.context
                    // The colour is applied only when a context exists and the activity and its
                    // window are non-null. The theme call below runs regardless.
                    if (context != null) {
                        fragment.activity?.window?.statusBarColor =
                            ContextCompat.getColor(context, R.color.status_bar_color)
                    }
                    fragment.setStatusBarTheme(CurrentStatusBar.LIGHT)
                    // INVISIBLE, unlike GONE, keeps the toolbar's layout space while the shimmer
                    // covers it.
                    fragment.toolbar.visibility = View.INVISIBLE
                } else {
                    // Hiding shows the toolbar again; the status bar colour and the theme stay as
                    // the show branch set them.
                    visibility = View.GONE
                    fragment.shimmerViewBottomSheet.stopShimmer()
                    fragment.toolbar.visibility = View.VISIBLE
                }
            }
        }
    }
}
