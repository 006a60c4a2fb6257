/*
 * Once the timeline has laid out, calls adjustLayout(0), but only if the fragment reports that its
 * layout should be adjusted.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import androidx.recyclerview.widget.RecyclerView

internal class CrystalTimelineScrollCallback(private val fragment: CrystalFragmentV2) :
    (RecyclerView) -> Unit {
    override fun invoke(it: RecyclerView) {
        if (fragment.shouldAdjustLayout()) {
            fragment.adjustLayout(0)
        }
    }
}
