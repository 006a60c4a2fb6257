package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The activity hosting the cart sheet: actions it sends to the cart, and hearing when the cart closes. */
interface CoreFeaturesInteractionListener {
    fun getCartActionEvent(): LiveData<ActionItemData>?
    fun onCartClosed()
}
