package com.zomato.library.locations.search.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.DispatchingClickListener

/** An action row of the location search list; tapping it is handed to [interaction]. */
class LocationSearchActionRow(itemView: View, override val interaction: LocationSearchRvCallbacks.Interaction?) :
    RecyclerView.ViewHolder(itemView), LocationSearchRvCallbacks {
    init {
        itemView.setOnClickListener(DispatchingClickListener(this, 27))
    }
}
