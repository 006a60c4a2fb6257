package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's "on time or free" card: the item it offers. */
class CartOnTimeOrFreeData(var itemName: String? = null) : UniversalRvData, Serializable
