/*
 * Rebuilds a row from a pinned-locations item each time it is bound: each location becomes a child
 * view that shows its title and passes taps to the location listener.
 */
package com.zomato.library.locations.search.recyclerview.data

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.LocationSearchRvCallbacks
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

/** A pinned location row (type 15), with the list's two listeners; each pinned location is one tappable item. */
class PinnedLocationView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    val interactionListener: LocationSearchAdapter.LocationSearchListener2?,
    val searchListener: LocationSearchAdapter.LocationSearchListener?,
) : LinearLayout(context, attrs, defStyleAttr), ItemBinder {

    override fun setItem(item: Any?) {
        // Clearing first keeps the children of a recycled row from piling up when it is bound to
        // another item.
        removeAllViews()
        // A listener is found only when the second interaction listener also implements the
        // callbacks interface; otherwise it is null, and taps are not reported.
        val listener = (interactionListener as? LocationSearchRvCallbacks)?.locationListener
        (item as? LocationSearchViewModel.PinnedLocationsItem)?.locations?.forEach { location ->
            addView(PinnedInnerLocationItemView(context, listener).apply {
                // The inner view keeps this data so its tap can report it; a location with no
                // identifier is reported with an empty id.
                locationData = location
                addView(TextView(context).apply { text = location.location?.displayTitle })
            })
        }
    }
}
