package com.application.zomato.trainOrdering

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.walletkit.WalletKitState
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment

/** Click listener shared by several screens; [kind] selects the branch run on [first] and [second]. */
class TrainOrderingClickListener(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The gift card customisation header's button: its action goes to the wallet kit's action handler.
            12 -> {
                val fragment = first as GiftCardCustomisationFragment
                val buttonData = second as ButtonData
                val activity = fragment.activity ?: return
                WalletKitState.actionHandler?.resolveActionItem(activity, buttonData.clickAction)
            }
        }
    }
}
