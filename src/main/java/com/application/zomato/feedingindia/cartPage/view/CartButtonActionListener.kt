/*
 * Forwards each cart button interaction to the fragment's cartPaymentListener; while that listener
 * is null, every click is dropped without effect.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonActionListener(
    val fragment: FeedingIndiaCartFragment,
) : GenericCartButton.Interaction {
    override fun onChangePaymentClicked() {
        fragment.cartPaymentListener?.onChangePaymentClicked()
    }

    override fun onCheckoutClicked() {
        fragment.cartPaymentListener?.onCheckoutClicked()
    }

    override fun onDisabledStateClicked() {
        fragment.cartPaymentListener?.onDisabledStateClicked()
    }
}
