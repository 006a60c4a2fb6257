package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.repo.SelectedItemsRepo

/** One story of the menu's stories: it shows an item, whose count follows the cart. */
class MenuStoriesItemFragment : Fragment() {

    /** Told once the story has taken an item update. */
    interface Listener {
        fun onPayloadHandled()
    }

    var menuRepo: SelectedItemsRepo? = null
    var listener: Listener? = null

    /** Item updates (a [com.library.zomato.ordering.menucart.rv.data.MenuItemPayload]) for the story. */
    val payloadLD = MutableLiveData<Any?>()

    /** The last update the story took. */
    var lastPayload: Any? = null
        private set

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        payloadLD.observe(this, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 11))
        // The menu's item updates (a cart count change) reach the story, as they reach the menu's tab.
        (parentFragment?.parentFragmentManager?.fragments?.firstOrNull { it is MenuFragment } as? MenuFragment)?.viewModel?.updateItemEvent?.observe(this) { payloadLD.value = it }
    }

    fun handlePayload(payload: Any) {
        lastPayload = payload
    }
}
