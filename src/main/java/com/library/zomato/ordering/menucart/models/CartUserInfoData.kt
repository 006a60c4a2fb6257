package com.library.zomato.ordering.menucart.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's row about the user (name, phone); a tap carries out [clickAction]. */
class CartUserInfoData(val title: String? = null, val clickAction: ActionItemData? = null) : UniversalRvData, Serializable
