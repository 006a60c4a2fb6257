package com.zomato.walletkit.wallet.cart

import android.view.View
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Shows the centre image and title of an empty wallet cart; null hides them. */
class CenterViewLambda(val fragment: ZWalletCartFragment) : (ZWalletCartCenterData?) -> Unit {
    override fun invoke(data: ZWalletCartCenterData?) {
        val visibility = if (data == null) View.GONE else View.VISIBLE
        fragment.centerImage?.visibility = visibility
        fragment.centerTitle?.visibility = visibility
        AtomicViewUtils.setImage(fragment.centerImage, data?.image, null)
        AtomicViewUtils.setText(fragment.centerTitle, data?.title)
    }
}
