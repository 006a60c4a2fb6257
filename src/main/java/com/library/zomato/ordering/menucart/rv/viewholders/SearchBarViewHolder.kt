package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.TaggedClickListener

/** The menu's search bar row; a tap opens the menu search through [searchBarListener]. */
class SearchBarViewHolder(itemView: View, val searchBarListener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onSearchBarClicked()
    }

    init {
        itemView.setOnClickListener(TaggedClickListener(this, 10))
    }
}
