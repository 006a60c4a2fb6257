package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The favourites category of a menu: the order items it holds. */
open class FavoriteCategoryViewModel : ViewModel() {
    val orderItemsLiveData = MutableLiveData<List<Any?>>(emptyList())

    /** Drops [orderItems] from the category; null drops nothing. */
    fun removeOrderItems(orderItems: List<*>?) {
        if (orderItems == null) return
        orderItemsLiveData.value = orderItemsLiveData.value.orEmpty().filterNot { it in orderItems }
    }
}
