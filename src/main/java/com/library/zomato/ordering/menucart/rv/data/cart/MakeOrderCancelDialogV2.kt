package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.lib.utils.PendingUiAction

/** The cart's make-order cancel dialog. */
class MakeOrderCancelDialogV2 {
    companion object {
        /** Runs a UI step the dialog held back. */
        @JvmStatic
        fun runPendingUiAction(dialog: MakeOrderCancelDialogV2, action: PendingUiAction) {
            action.run()
        }
    }
}
