package com.zomato.crystal.util

import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView

/** Passes the intro view's close to the helper. */
class ScratchCardInteractionListener(val helper: ScratchCardBlockerItemHelperImpl) : ScratchCardIntroAnimView.Interaction {
    override fun onCardDismissed() {
        helper.onCardDismissed()
    }
}
