package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A panel of the location sheet. */
open class BaseLocationFragment : Fragment() {

    /** Called when the panel becomes the visible one. */
    open fun refreshLocation() {}

    /** True when the panel consumed the back press. */
    open fun handleBackPress(): Boolean = false

    /** True when the panel handled the location prompt's action. */
    open fun handleLocationPromptAction(actionItem: ActionItemData?, isClicked: Boolean): Boolean = false
}
