package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.loadInto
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

    /** Asks the server for items in place of the cart's (its item ids). */
    fun loadSimilarItems() = com.zomato.commons.network.retrofit.RetrofitHelper.getService(Service::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
        .getSimilarItems(cartRepo.getSelectedItems().keys.joinToString(",")).loadInto(similarItemsLiveData)

    /** The similar items on the app's network client (the path is ours). */
    interface Service {
        @retrofit2.http.GET("cart/similar_items")
        fun getSimilarItems(@retrofit2.http.Query("item_ids") itemIds: String): retrofit2.Call<com.library.zomato.ordering.data.CartSimilarItemsResponse>
    }
}
