package com.library.zomato.ordering.nitro.cart.recyclerview

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The cart's special-instructions sheet; its back button leaves the screen, its save button hands the text on. */
class SpecialInstructionsBottomSheet : BottomSheetDialogFragment() {

    /** Hears the instructions saved. */
    interface Listener {
        fun onSpecialInstructionsSaved(instructions: String)
    }

    var listener: Listener? = null
    var inputView: android.widget.EditText? = null

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        val root = android.widget.LinearLayout(inflater.context)
        inputView = android.widget.EditText(inflater.context).also { root.addView(it) }
        android.widget.TextView(inflater.context).also { root.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 14))
        android.view.View(inflater.context).also { root.addView(it) }.setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 14))
        return root
    }

    companion object {
        /** Saves the typed instructions and closes the sheet. */
        @JvmStatic
        fun onSaveClicked(sheet: SpecialInstructionsBottomSheet) {
            sheet.listener?.onSpecialInstructionsSaved(sheet.inputView?.text?.toString().orEmpty())
            sheet.dismiss()
        }
    }
}
