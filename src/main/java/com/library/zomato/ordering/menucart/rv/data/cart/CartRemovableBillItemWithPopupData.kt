package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A bill line the user can remove, after a popup. */
open class CartRemovableBillItemWithPopupData(
    val title: TextData? = null,
    val popupObject: Any? = null,
    val billItemType: String? = null,
) : UniversalRvData, Serializable

/** A bill line the user can remove, whose tap opens its popup at once. */
class CartRemovableBillItemData(popupObject: Any? = null, billItemType: String? = null) : CartRemovableBillItemWithPopupData(null, popupObject, billItemType)
