package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import android.view.View
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment

/** Click listener shared by several screens; [kind] selects the branch run on [target]. */
class ImageTextType59ClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The gift card customisation page's back button.
            13 -> (target as GiftCardCustomisationFragment).activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
