package com.library.zomato.ordering.dine.suborderCart.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The sub-order cart's answer to its sheets: a button's action runs in the cart's activity. */
class SuborderCartListener(val fragment: DineSuborderCartFragment) : DineBottomSheet.Listener {
    override fun onDineBottomSheetButtonClicked(clickAction: ActionItemData?) {
        ActionItemResolver.resolve(clickAction, fragment.activity)
    }
}
