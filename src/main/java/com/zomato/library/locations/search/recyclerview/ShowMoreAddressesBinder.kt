package com.zomato.library.locations.search.recyclerview

import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

/** The show-more-addresses row (type 16): its [title] over [view]; keeps the bound item. */
class ShowMoreAddressesBinder(val title: ZTextView, val view: View, val adapter: LocationSearchAdapter) : ItemBinder {
    var boundItem: Any? = null

    override fun setItem(item: Any?) {
        boundItem = item
        // All the saved addresses are on their own screen.
        view.setOnClickListener { it.context.startActivity(android.content.Intent(it.context, com.zomato.library.locations.address.ui.UserAddressesActivity::class.java)) }
    }
}
