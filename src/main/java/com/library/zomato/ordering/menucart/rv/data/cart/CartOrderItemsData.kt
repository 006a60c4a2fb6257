package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A cart row listing an order's items; [expanded] says whether the list is open. */
class CartOrderItemsData(var expanded: Boolean = false) : UniversalRvData
