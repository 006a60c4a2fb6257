package com.library.zomato.ordering.data

/** What the add-on recommendation sheet opens with. */
open class OpenAddOnRecommendationModel(
    private val items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null,
    private val headerTitle: String? = null,
) : java.io.Serializable {
    fun getItems(): List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = items
    fun getHeaderTitle(): String? = headerTitle
}
