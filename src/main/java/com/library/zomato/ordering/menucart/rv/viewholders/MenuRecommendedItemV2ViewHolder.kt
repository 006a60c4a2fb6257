package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.IndexedClickListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A recommended item card (v2); tapping it opens the item with its place in the recommendations. */
class MenuRecommendedItemV2ViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onMenuItemClicked(item: RecommendedItemData, position: Int)
    }

    /** A recommended item and its place in the recommendation list. */
    class RecommendedItemData(val positionInRecommendationList: Int) : MenuItemData()

    var itemData: RecommendedItemData? = null

    init {
        itemView.setOnClickListener(IndexedClickListener(this, 9))
    }
}
