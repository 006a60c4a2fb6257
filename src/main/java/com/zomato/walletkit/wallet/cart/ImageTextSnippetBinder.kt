package com.zomato.walletkit.wallet.cart

import androidx.lifecycle.Observer
import com.zomato.ui.lib.snippets.GenericCartButton

/** Puts the wallet cart's cart-button data on the page's cart button. */
class ImageTextSnippetBinder(val fragment: ZWalletCartFragment, val viewModel: ZWalletBaseCartVM) : Observer<GenericCartButton.GenericCartButtonData?> {
    override fun onChanged(value: GenericCartButton.GenericCartButtonData?) {
        fragment.cartButton?.setCartButtonData(value)
    }
}
