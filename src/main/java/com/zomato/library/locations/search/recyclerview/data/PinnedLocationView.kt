package com.zomato.library.locations.search.recyclerview.data

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter

/** A pinned location row (type 15), with the list's two listeners. */
class PinnedLocationView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    val interactionListener: LocationSearchAdapter.LocationSearchListener2?,
    val searchListener: LocationSearchAdapter.LocationSearchListener?,
) : LinearLayout(context, attrs, defStyleAttr)
