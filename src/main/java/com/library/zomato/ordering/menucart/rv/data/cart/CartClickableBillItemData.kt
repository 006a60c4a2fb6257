package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A cart bill line that opens a popup explaining it when tapped. */
class CartClickableBillItemData(val title: String? = null, val billItemType: String? = null, val popupData: Any? = null) : UniversalRvData
