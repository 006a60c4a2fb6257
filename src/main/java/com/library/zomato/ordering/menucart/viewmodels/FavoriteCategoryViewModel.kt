package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The favourites category of a menu: the order items it holds. */
open class FavoriteCategoryViewModel : ViewModel() {
    val orderItemsLiveData = MutableLiveData<List<Any?>>(emptyList())

    /** The search row at each position, with the text typed into it. */
    val searchItemsLiveData = MutableLiveData<Map<Int, String?>>(emptyMap())

    /** A search row's new text and its position. */
    val searchItemUpdateLD = MutableLiveData<Pair<String?, Int>>()

    /** True when the search is to be emptied. */
    val clearSearchLD = MutableLiveData<Boolean>()

    /** Whether the menu search is loading. */
    val searchLoadingLD = MutableLiveData<Boolean>()

    fun setSearchLoading(loading: Boolean) {
        searchLoadingLD.value = loading
    }

    /** Empties every search row. */
    fun clearSearch() {
        searchItemsLiveData.value = emptyMap()
    }

    fun updateSearchItem(position: Int, text: String?) {
        searchItemsLiveData.value = searchItemsLiveData.value.orEmpty() + (position to text)
    }

    /** Drops [orderItems] from the category; null drops nothing. */
    fun removeOrderItems(orderItems: List<*>?) {
        if (orderItems == null) return
        orderItemsLiveData.value = orderItemsLiveData.value.orEmpty().filterNot { it in orderItems }
    }

    /** Items of each category in the cart, counted as the menu adds and removes them. */
    val dynamicCartCategoryCounts = MutableLiveData<Map<String, Int>>(emptyMap())

    fun updateDynamicCartCategory(data: com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData) {
        val id = data.categoryId ?: return
        val counts = dynamicCartCategoryCounts.value.orEmpty()
        val count = ((counts[id] ?: 0) + if (data.isAdded) 1 else -1).coerceAtLeast(0)
        dynamicCartCategoryCounts.value = counts + (id to count)
    }

    private val cartCountsObserver = com.application.zomato.tabbed.home.LiveDataObserver(this, 13)

    /** The category's name as typed; each new value is taken and the items refreshed. */
    val categoryValueLD = MutableLiveData<String>()
    var categoryValue: String? = null
        private set
    private val categoryValueObserver = com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 16)

    fun onValueChanged(value: String, shouldRefresh: Boolean) {
        categoryValue = value
        if (shouldRefresh) refreshData()
    }

    init {
        // The category shows again whenever the cart's category counts change.
        dynamicCartCategoryCounts.observeForever(cartCountsObserver)
        categoryValueLD.observeForever(categoryValueObserver)
    }

    override fun onCleared() {
        dynamicCartCategoryCounts.removeObserver(cartCountsObserver)
        categoryValueLD.removeObserver(categoryValueObserver)
        favoriteCategoryUpdateLD.removeObserver(favoriteUpdateObserver)
    }

    /** Item counts of the user's favourite categories, by category id. */
    val favoriteCategoryCounts = MutableLiveData<Map<String?, Int>>(emptyMap())

    /** A favourite category changed (an item added or removed). */
    val favoriteCategoryUpdateLD = MutableLiveData<com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData>()

    private val favoriteUpdateObserver = com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 18)

    init {
        favoriteCategoryUpdateLD.observeForever(favoriteUpdateObserver)
    }

    /** Category [catId] now holds [count] items; a category emptied by a removal drops out. */
    fun updateFavoriteCategory(count: Int, catId: String?, added: Boolean) {
        val counts = favoriteCategoryCounts.value.orEmpty()
        favoriteCategoryCounts.value = if (!added && count <= 0) counts - catId else counts + (catId to count)
    }

    /** Shows the category's items again. */
    fun refreshData() {
        orderItemsLiveData.value = orderItemsLiveData.value
    }
}
