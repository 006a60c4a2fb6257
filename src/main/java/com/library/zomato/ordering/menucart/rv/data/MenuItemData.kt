package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/**
 * A menu item row: the item, how many are in the cart, whether its image is expanded, the add-ons offered once it
 * is added, the customisation groups a customisable item is added through, and its description.
 */
open class MenuItemData(
    var itemId: String? = null,
    val id: String? = null,
    val name: String? = null,
    var count: Int = 0,
    var imageExpanded: Boolean = false,
    val bottomButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    val addOns: List<MenuItemData>? = null,
    val addOnsTitle: String? = null,
    val customisationGroups: List<com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data>? = null,
    val desc: String? = null,
    /** The item's tag (e.g. an offer), shown on its customisation sheet. */
    val tag: com.zomato.ui.atomiclib.data.TagData? = null,
    /** The add-on recommendation's button. */
    val addOnsButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable
