package com.library.zomato.ordering.data

/** What the add-on recommendation sheet opens with. */
open class OpenAddOnRecommendationModel(
    private val recommendationItems: List<Any>? = null,
    private val title: String? = null,
) : java.io.Serializable {
    /** The add-ons recommended, and the sheet's header title. */
    fun getItems(): List<Any>? = recommendationItems

    fun getHeaderTitle(): String? = title
}
