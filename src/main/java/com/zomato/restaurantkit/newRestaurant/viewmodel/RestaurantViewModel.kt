package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.view.View

/** A restaurant row's state: its item data; a tap on [view] hands the item to [listener]. */
class RestaurantViewModel(private val itemData: Any?, view: View, listener: RestaurantViewModelListener?) {

    interface RestaurantViewModelListener {
        fun onItemDataClicked(itemData: Any?)
    }

    init {
        view.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(14, this, listener))
    }

    fun getItemData(): Any? = itemData
}
