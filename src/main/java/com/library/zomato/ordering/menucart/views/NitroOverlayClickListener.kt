package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay

/** Hears the retry of a screen's overlay; [kind] picks the screen [target] is. */
class NitroOverlayClickListener(val target: Any, val kind: Int) : NitroOverlay.OverlayClickInterface {
    override fun onRefreshClicked() {
        when (kind) {
            // The sheet's recommendations are already loaded; a retry takes the overlay away and shows them again.
            else -> (target as CartOosRecommendationFragment).overlayLD.value = NitroOverlayData()
        }
    }
}
