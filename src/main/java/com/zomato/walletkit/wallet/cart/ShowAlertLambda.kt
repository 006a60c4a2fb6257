package com.zomato.walletkit.wallet.cart

import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData

/** Shows the alert the wallet cart's view model gives; its negative button's action goes back to the view model. */
class ShowAlertLambda(val fragment: ZWalletCartFragment) : (AlertData?) -> Unit {
    override fun invoke(data: AlertData?) {
        val activity = fragment.activity ?: return
        if (data == null || activity.isFinishing || activity.isDestroyed) return
        val builder = AlertDialog.Builder(activity).setMessage(data.message?.text)
        data.negativeAction?.let { button ->
            builder.setNegativeButton(button.text) { dialog, _ ->
                dialog.dismiss()
                button.clickAction?.let { fragment.viewModel?.handleClickActions(it) }
            }
        }
        builder.show()
    }
}
