package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.ui.atomiclib.snippets.dialog.ConfirmationDialog

/** The buttons of the popup the customisation page shows for the row of [indexedData]. */
class EDVPopupActionListener(val fragment: EDVCustomisationFragment, val indexedData: EDVIndexedData<*>) :
    ConfirmationDialog.DialogClickListener {
    /** Confirming keeps the change of the row that asked for the popup. */
    override fun onPositiveButtonClicked(dialog: ConfirmationDialog) {
        fragment.confirmedIndex = indexedData.index
        dialog.dismiss()
    }

    override fun onNegativeButtonClicked(dialog: ConfirmationDialog) {
        dialog.dismiss()
    }
}
