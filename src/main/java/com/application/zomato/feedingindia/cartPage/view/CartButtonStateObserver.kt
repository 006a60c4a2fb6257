/*
 * Rebuilds the cart button from the view model's current button data, disabled flag and error
 * whenever an observed source emits; the emitted value itself is ignored.
 */
package com.application.zomato.feedingindia.cartPage.view

import androidx.lifecycle.Observer
import com.application.zomato.feedingindia.cartPage.domain.CartPaymentListener

class CartButtonStateObserver(
    val fragment: FeedingIndiaCartFragment,
    val viewModel: CartPaymentListener,
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        fragment.run {
            val cartButtonData = viewModel.cartButtonDataLD.value
            // Missing values default to an enabled button and empty error text.
            val isDisabled = viewModel.donateNowButtonDisabledStateLd.value ?: false
            val error = viewModel.cartButtonError.value ?: ""
            updateCartButton(cartButtonData, isDisabled, error)
        }
    }
}
