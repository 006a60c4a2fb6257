package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment

/** The restaurant menu. */
class MenuFragment : Fragment() {

    /** The last interaction another screen asked for. */
    var lastUiInteraction: UiInteractionsForMenuFab? = null
        private set

    fun onUiInteraction(interaction: UiInteractionsForMenuFab) {
        lastUiInteraction = interaction
    }
}
