package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's apply-promo row: the popup it opens, its tap action and the promo state. */
class CartApplyPromoData(
    val applyPopupObject: Any? = null,
    val clickAction: ActionItemData? = null,
    val state: String? = null,
) : UniversalRvData, Serializable
