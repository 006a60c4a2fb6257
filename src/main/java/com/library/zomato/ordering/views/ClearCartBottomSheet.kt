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

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        sheetData = sheetData ?: arguments?.getSerializable(ARG_SHEET_DATA) as? SheetData
        return com.zomato.ui.atomiclib.atom.ZButton(inflater.context).apply {
            setButtonData(sheetData?.bottomButton)
            setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this@ClearCartBottomSheet, 15))
        }
    }

    companion object {
        const val ARG_SHEET_DATA = "sheet_data"
    }

    /** Tracks a tap on button [index]. */
    fun trackButtonClick(index: String) {
        Jumbo.trackEvent("clear_cart_button_tapped", "clear_cart", index, "", "button_tap")
    }
}
