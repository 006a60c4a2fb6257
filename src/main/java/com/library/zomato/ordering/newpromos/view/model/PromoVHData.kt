package com.library.zomato.ordering.newpromos.view.model

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A promo row: its code and the action its tap starts. */
open class PromoVHData(val code: String? = null, val clickAction: ActionItemData? = null) : UniversalRvData, Serializable
