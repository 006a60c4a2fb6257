package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The delivery menu's header row: its button's label and action. */
class DeliveryMenuHeaderItemData(val text: String? = null, val clickAction: ActionItemData? = null) : UniversalRvData
