package com.zomato.library.locations.search.recyclerview.data

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.activities.IndexedClickListener
import com.zomato.library.locations.search.recyclerview.LocationSearchRvCallbacks

/** One location of the pinned row; tapping it picks the location. */
class PinnedInnerLocationItemView(context: Context, val listener: LocationSearchRvCallbacks.LocationListener?) : FrameLayout(context) {

    var locationData: LocationItemData? = null

    init {
        setOnClickListener(IndexedClickListener(this, 19))
    }

    /** [view] was tapped: its location is the one picked. */
    fun onLocationClicked(view: View, data: LocationItemData) {
        view.isSelected = true
        listener?.onLocationSelected(data, data.identifier ?: "")
    }
}
