package com.library.zomato.ordering.nitro.cart.recyclerview

import androidx.fragment.app.DialogFragment

/** The sheet where the cart's special instructions are written. */
class SpecialInstructionsBottomSheetV2 : DialogFragment() {
    var saved = false
        private set

    fun onSaveButtonClicked() {
        saved = true
        dismissAllowingStateLoss()
    }
}
