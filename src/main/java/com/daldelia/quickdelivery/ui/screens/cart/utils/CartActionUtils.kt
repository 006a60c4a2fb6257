package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Turns a cart widget's meta into the action the cart runs. */
object CartActionUtils {
    @JvmStatic
    fun toAction(meta: BType115Meta?): ActionItemData? = meta?.clickAction
}
