package com.library.zomato.ordering.dine.suborderCart.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The sub-order cart's bottom sheet button: its action runs on the cart's activity. */
class SuborderCartListener(val fragment: DineSuborderCartFragment) : DineBottomSheet.Listener {
    override fun onBottomSheetButtonClicked(buttonData: ButtonData?) {
        val action = buttonData?.clickAction ?: return
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, fragment.activity)
    }
}
