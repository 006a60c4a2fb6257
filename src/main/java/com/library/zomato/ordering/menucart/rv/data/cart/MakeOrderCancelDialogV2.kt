package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.lib.utils.PendingUiAction

/** The cart's make-order cancel dialog, anchored at [anchor]: it holds back UI steps until its frame is drawn. */
class MakeOrderCancelDialogV2(val anchor: android.view.View) {
    /** Runs [action] once the dialog's current frame is drawn. */
    fun hold(action: PendingUiAction) {
        anchor.post(androidx.asynclayoutinflater.view.b_2(6, this, action))
    }

    companion object {
        /** Runs a UI step the dialog held back. */
        @JvmStatic
        fun runPendingUiAction(dialog: MakeOrderCancelDialogV2, action: PendingUiAction) {
            action.run()
        }
    }
}
