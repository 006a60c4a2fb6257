package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** One tab of the menu: its rows, updated in place by item payloads. */
open class MenuTabFragment : Fragment() {

    /** Implemented by a host activity that turns on removing items from the favourites. */
    interface ActivityFlagProvider {
        fun isFlagEnabled(): Boolean
    }

    var adapter: UniversalAdapter? = null

    /** Rebinds the tab's rows with [payload]. */
    fun handleItemPayload(payload: Any) {
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, payload) }
    }
}
