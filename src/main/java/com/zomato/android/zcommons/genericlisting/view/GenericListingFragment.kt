package com.zomato.android.zcommons.genericlisting.view

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A generic server-driven list screen; its buttons' actions go to [actionHandler]. */
class GenericListingFragment : Fragment() {
    var actionHandler: ActionHandler? = null

    fun interface ActionHandler {
        fun handleClickAction(action: ActionItemData?)
    }
}
