package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.DialogFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's action sheet. */
class CartActionBottomSheet : DialogFragment() {
    /** Carries out an action of one of the sheet's buttons. */
    fun handleClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, context)
    }
}
