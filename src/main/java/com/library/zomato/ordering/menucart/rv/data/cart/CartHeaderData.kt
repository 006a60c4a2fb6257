package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's header row: its title and what a tap on it does. */
class CartHeaderData(val title: String? = null, val clickAction: ActionItemData? = null) : UniversalRvData
