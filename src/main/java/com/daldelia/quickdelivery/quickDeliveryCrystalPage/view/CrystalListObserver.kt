/*
 * Applies a timeline list to the fragment. A null or empty list clears the adapter, hides the
 * timeline container and restores the toolbar's background outline. Otherwise the items are set,
 * the container is shown and the outline is removed. In both cases the layout-adjustment check
 * runs after the recycler view next lays out.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import android.view.ViewOutlineProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class CrystalListObserver(private val fragment: CrystalFragmentV2) :
    (List<UniversalRvData>?) -> Unit {

    override fun invoke(list: List<UniversalRvData>?) {
        if (list.isNullOrEmpty()) {
            fragment.adapter?.clearItems()
            with(fragment.getBinding()) {
                timelineContainer.apply { visibility = View.GONE }
            }
            fragment.toolbar.outlineProvider = ViewOutlineProvider.BACKGROUND
        } else {
            fragment.adapter?.setItems(list)
            with(fragment.getBinding()) {
                timelineContainer.apply { visibility = View.VISIBLE }
            }
            // With a null outline provider the toolbar casts no shadow over the visible timeline.
            fragment.toolbar.outlineProvider = null
        }

        AtomicViewUtils.runAfterLayout(
            fragment.getBinding().timelineRecyclerView,
            CrystalTimelineScrollCallback(fragment)
        )
    }
}
