package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A bill line the user can remove, after a popup. */
class CartRemovableBillItemWithPopupData(
    val title: TextData? = null,
    val popupObject: Any? = null,
    val billItemType: String? = null,
) : UniversalRvData, Serializable
