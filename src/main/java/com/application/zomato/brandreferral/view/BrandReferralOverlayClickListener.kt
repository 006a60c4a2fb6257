package com.application.zomato.brandreferral.view

import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.ui.android.overlay.NitroOverlay

/** Overlay retry listener shared by several screens; [kind] selects the branch run on [target]. */
class BrandReferralOverlayClickListener(val target: Any, val kind: Int) : NitroOverlay.OverlayClickInterface {
    override fun onRefreshClicked() {
        when (kind) {
            // The search suggestion tabs failed to load: they load again.
            2 -> (target as AutoSuggestionTabsFragment).viewModel?.retry()
        }
    }
}
