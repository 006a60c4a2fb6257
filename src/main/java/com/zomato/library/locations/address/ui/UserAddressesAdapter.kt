/*
 * Builds the saved-addresses rows in code and binds each row to its item: one info row with text,
 * an add button and a tooltip, and address rows with an options icon. The view type comes from the
 * item's class. Binding checks both the holder type and the item type, so a mismatched pair binds
 * nothing. The info row asks the helper to place its tooltip only while no position is stored.
 */
package com.zomato.library.locations.address.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.ui.items.UserAddressInfoItem
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.library.locations.address.ui.viewholder.UserAddressInfoViewHolder

/** The saved-addresses list: the info row ([UserAddressInfoItem]) and the addresses ([UserAddressItem]). */
class UserAddressesAdapter(
    private val items: List<Any>,
    private val helper: UserAddressesHelper,
    private val callback: AddressActivityCallback?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The screen the list's rows report to. */
    interface AddressActivityCallback

    override fun getItemCount() = items.size

    /**
     * 0 for the info item and 1 for anything else; for example, a list of info, address, address
     * gives the types 0, 1, 1.
     */
    override fun getItemViewType(position: Int) = if (items[position] is UserAddressInfoItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return if (viewType == 0) {
            val button = TextView(context).apply { text = "+" }
            val container = LinearLayout(context).apply {
                // Zero width with weight 1 lets the text fill whatever space the button leaves.
                addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(button)
            }
            val tooltip = TextView(context)
            val row = FrameLayout(context).apply {
                // Spans the list's width; the tooltip sits in the same frame, layered over the
                // container.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                addView(tooltip)
            }
            UserAddressInfoViewHolder(row, container, button, tooltip)
        } else {
            val options = ImageView(context)
            // The icon is both added as a child and passed to the holder, so the holder can attach
            // its menu listener.
            AddressViewHolder(LinearLayout(context).apply { addView(options) }, options, callback)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is UserAddressInfoViewHolder && item is UserAddressInfoItem) {
            holder.bind(item)
            // Placed once: the placement rebinds the row.
            if (item.infoData.tooltipX == null) helper.onInfoItemBound(holder)
        } else if (holder is AddressViewHolder && item is UserAddressItem) {
            // Binds the wrapped address item, not the list item itself.
            holder.bind(item.addressItem)
        }
    }
}
