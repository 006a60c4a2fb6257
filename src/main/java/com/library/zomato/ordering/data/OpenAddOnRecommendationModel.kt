/*
 * Carries the add-on recommendation sheet's rows, header title and button as private constructor
 * values that callers read only through the three getters. Each value defaults to null, so callers
 * must handle absent data.
 */
package com.library.zomato.ordering.data

/** What the add-on recommendation sheet opens with. */
open class OpenAddOnRecommendationModel(
    private val items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null,
    private val headerTitle: String? = null,
    private val button: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
) : java.io.Serializable {
    fun getButton(): com.zomato.ui.atomiclib.data.button.ButtonData? = button
    fun getItems(): List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = items
    fun getHeaderTitle(): String? = headerTitle
}
