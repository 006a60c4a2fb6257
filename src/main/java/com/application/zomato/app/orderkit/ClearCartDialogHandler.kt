/*
 * Handles the two buttons of a clear-cart dialog for one aerobar entry. Both dismiss the dialog
 * and log an "aerobar_clear_cart" event with "0" for cancel or "1" for confirm and the restaurant
 * id in a one-element list. On confirm, an O2 cart under the multi-cart aerobar is cleared through
 * the view holder, and ClearCartCallback deletes the saved cart when that finishes. Any other cart
 * is deleted and its aerobar removed at once.
 */
package com.application.zomato.app.orderkit

import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.aerobar.AeroBarClearListener
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.MultiCartViewHolder
import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog

class ClearCartDialogHandler(
    val provider: SavedCartAerobarProviderImpl,
    val identifier: SavedCartIdentifier?,
    val aeroBarData: AeroBarData
) : ZCustomDialog.DialogActionListener {

    override fun onNegativeButtonClicked(dialog: ZCustomDialog) {
        dialog.dismiss()
        AeroBarTrackingHelper.trackEvent("aerobar_clear_cart", "0", listOf(aeroBarData.resID).toString(), null)
    }

    override fun onPositiveButtonClicked(dialog: ZCustomDialog) {
        dialog.dismiss()
        AeroBarTrackingHelper.trackEvent("aerobar_clear_cart", "1", listOf(aeroBarData.resID).toString(), null)
        // The multi-cart path needs both the feature flag and the O2 identifier; a null identifier
        // takes the else branch.
        if (AeroBarHelper.isMultiCartAeroBarEnabled() && identifier == SavedCartIdentifier.O2_CART) {
            val resID = aeroBarData.resID
            if (resID != null) {
                // parseInt throws NumberFormatException if resID is not a plain integer string.
                val resId = Integer.parseInt(resID)
                val callback = ClearCartCallback(aeroBarData, identifier)
                val viewHolder = AeroBarHelper.viewHolder
                // With any other view holder type nothing is cleared in this branch, but
                // onCartCleared below still runs.
                if (viewHolder is MultiCartViewHolder) {
                    viewHolder.clearCart(resId, callback)
                }
            }
        } else {
            ZUtilKT.deleteSavedCart(identifier)
            provider.getAeroBar().removeAeroBar(aeroBarData)
        }
        provider.onCartCleared()
    }

    class ClearCartCallback(val aeroBarData: AeroBarData, val identifier: SavedCartIdentifier?) : AeroBarClearListener {

        override fun onCleared(boolean: Boolean) {
            // A null resID is passed as -1 before the saved cart for that restaurant is deleted.
            ZUtilKT.deleteSavedCartForRes(aeroBarData.resID?.let { Integer.parseInt(it) } ?: -1, identifier)
            // The flag from the view holder decides whether the whole O2 cart state is reset as
            // well.
            if (boolean) {
                ZUtilKT.resetCart(SavedCartIdentifier.O2_CART)
            }
        }

        override fun onClearClicked() {
        }

    }
}
