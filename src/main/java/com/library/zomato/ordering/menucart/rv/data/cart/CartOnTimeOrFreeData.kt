package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The cart's "on time or free" card: the item it offers, its price, whether it is taken, and the
 * popup to confirm with before it is added.
 */
class CartOnTimeOrFreeData(
    var itemName: String? = null,
    var amount: Double? = null,
    var selected: Boolean? = null,
    var applyPopupObject: Serializable? = null,
    var snippetType: String? = null,
) : UniversalRvData, Serializable
