/*
 * Relays the result of a clear-cart dialog. Both buttons dismiss it and log an
 * "aerobar_clear_cart" event with the items list, "1" for confirm and "0" for cancel, and only
 * confirm calls the optional listener's onClearClicked.
 */
package com.application.zomato.app.orderkit

import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.ClearCartActions
import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog

class ClearCartDialogListener(
    val items: ArrayList<String>,
    val callback: ClearCartActions.ClearListener?
) : ZCustomDialog.DialogActionListener {
    override fun onNegativeButtonClicked(dialog: ZCustomDialog) {
        dialog.dismiss()
        AeroBarTrackingHelper.trackEvent("aerobar_clear_cart", "0", items.toString(), null)
    }

    override fun onPositiveButtonClicked(dialog: ZCustomDialog) {
        dialog.dismiss()
        AeroBarTrackingHelper.trackEvent("aerobar_clear_cart", "1", items.toString(), null)
        callback?.onClearClicked()
    }
}
