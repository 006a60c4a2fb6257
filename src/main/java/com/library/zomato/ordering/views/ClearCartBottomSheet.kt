package com.library.zomato.ordering.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.jumbo2.Jumbo
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Asks before the cart is cleared; its button's action goes to [interaction]. */
class ClearCartBottomSheet : BottomSheetDialogFragment() {
    interface Interaction {
        fun onButtonClicked(clickAction: ActionItemData?)
    }

    class SheetData(val bottomButton: ButtonData? = null) : Serializable

    var interaction: Interaction? = null
    var sheetData: SheetData? = null
    /** Whether a dismissal is tracked as the user closing the sheet. */
    var shouldTrackDismiss = true

    /** Tracks a tap on button [index]. */
    fun trackButtonClick(index: String) {
        Jumbo.trackEvent("clear_cart_button_tapped", "clear_cart", index, "", "button_tap")
    }
}
