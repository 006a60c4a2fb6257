package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.ClickDispatcher
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantCoreFeatureItemData

/** A restaurant feature row; a tap asks the page to open the feature's sheet. */
class RestaurantCoreFeatureViewHolder(val title: TextView, val interaction: Interaction) : RecyclerView.ViewHolder(title) {

    interface Interaction {
        fun openCoreFeaturesBottomSheetWrapperOnActivity(deeplink: String?)
    }

    fun bind(data: RestaurantCoreFeatureItemData) {
        title.text = data.title
        title.setOnClickListener(ClickDispatcher(12, this, data))
    }
}
