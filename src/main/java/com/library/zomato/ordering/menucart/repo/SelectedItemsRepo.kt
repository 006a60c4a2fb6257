package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.OrderItem

/** Items picked for a cart, grouped by item id; refreshCart publishes them. */
class SelectedItemsRepo {
    private val selectedItems = LinkedHashMap<String, MutableList<OrderItem>>()
    val cartLiveData = MutableLiveData<Map<String, List<OrderItem>>>()

    fun getSelectedItems(): MutableMap<String, MutableList<OrderItem>> = selectedItems

    fun addItem(item: OrderItem, quantity: Int) {
        item.quantity = quantity
        selectedItems.getOrPut(item.itemId.orEmpty()) { ArrayList() }.add(item)
    }

    fun refreshCart() {
        cartLiveData.value = selectedItems.mapValues { it.value.toList() }
    }
}

/** The cart and the items recommended to replace its out-of-stock ones. */
class CartOosRecommendationRepo(
    val cartRepo: SelectedItemsRepo = SelectedItemsRepo(),
    val recommendationCartRepo: SelectedItemsRepo = SelectedItemsRepo(),
) {
    /** The server's similar items for the out-of-stock ones. */
    val similarItemsLiveData = MutableLiveData<com.zomato.commons.network.Resource<com.library.zomato.ordering.data.CartSimilarItemsResponse>>()
}
