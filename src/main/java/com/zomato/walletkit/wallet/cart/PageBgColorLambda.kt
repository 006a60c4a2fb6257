package com.zomato.walletkit.wallet.cart

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Paints the wallet cart page in the colour its view model gives. */
class PageBgColorLambda(val fragment: ZWalletCartFragment) : (ColorData?) -> Unit {
    override fun invoke(color: ColorData?) {
        val layout = fragment.parentLayout ?: return
        AtomicViewUtils.getColorFromData(layout.context, color)?.let { layout.setBackgroundColor(it) }
    }
}
