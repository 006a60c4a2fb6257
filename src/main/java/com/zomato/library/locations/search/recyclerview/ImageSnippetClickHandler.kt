/*
 * Handles the callbacks of a type-33 image-text snippet shown in the location search list. Each
 * impression raises a stored impression count and tells the adapter's interaction listener. A
 * top-right tap whose action type is "dismiss" removes the snippet's row from the adapter and
 * rounds the row above. It then tells the listener and raises a stored dismiss count. The holder
 * is kept so the row's position is looked up at tap time, not when the handler was made.
 */
package com.zomato.library.locations.search.recyclerview

import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.recyclerview.data.ImageTextSnippetItemData
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.utils.rv.MvvmHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextType33Listener

class ImageSnippetClickHandler(
    val adapter: LocationSearchAdapter,
    val holder: MvvmHolder<ImageTextSnippetItemData, ImageTextSnippetBinder>) : ImageTextType33Listener {
    override fun onImageTextSnippetType33Clicked(imageTextSnippetDataType33: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33CrossButtonClicked(imageTextSnippetDataType33: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33Impression(imageTextSnippetDataType33: ImageTextSnippetDataType33) {
        // The stored count is read and written back plus one; a missing key reads as 0, so the
        // first impression stores 1. putInt takes the value first and the key second.
        val impCount = BasePreferencesManager.getInt("address_sharing_info_impression_count", 0)
        BasePreferencesManager.putInt(impCount + 1, "address_sharing_info_impression_count")
        adapter.interactionListener?.onImpressionTracked()
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(imageTextSnippetDataType33: ImageTextSnippetDataType33) {
        // Any other action type, or a missing icon or action, leaves the list and the counters
        // untouched.
        if (imageTextSnippetDataType33.topRightIcon?.clickAction?.actionType == "dismiss") {
            // absoluteAdapterPosition is negative (NO_POSITION) when the holder has no bound
            // position, and then nothing is removed. The row must be removed from items before
            // notifyItemRemoved so the adapter's count matches.
            holder.absoluteAdapterPosition.takeIf { it >= 0 }?.let { position ->
                adapter.items.removeAt(position)
                adapter.notifyItemRemoved(position)
                // The item above now ends the list section, so round its bottom corners
                val newTopPosition = position - 1
                // Removing position 0 leaves no row above. Removing position 3 reshapes position
                // 2.
                if (newTopPosition >= 0) {
                    val locationItem = adapter.items?.get(newTopPosition)
                    // Only a location row is reshaped; a header, separator or other row above
                    // keeps its look.
                    if (locationItem is LocationItemData) {
                        val padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                        locationItem.setBottomRadius(padding)
                        adapter.notifyItemChanged(newTopPosition)
                    }
                }
            }
            // This call and the dismiss count below run even when the position was invalid and no
            // row was removed.
            adapter.interactionListener?.onDismissed()
            val dismissCount = BasePreferencesManager.getInt("address_sharing_info_user_dismiss_count", 0)
            BasePreferencesManager.putInt(dismissCount + 1, "address_sharing_info_user_dismiss_count")
        }
    }

}
