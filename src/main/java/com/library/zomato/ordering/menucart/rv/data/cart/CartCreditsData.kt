package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's credits row; a tap opens [popupObject] when it has one. */
class CartCreditsData(val title: String? = null, val popupObject: Any? = null) : UniversalRvData, Serializable
