package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.LiveData
import com.zomato.ui.lib.snippets.GenericCartButton

/** The donation cart's payment side: the button's state and what its parts do when tapped. */
interface CartPaymentListener {
    val cartButtonDataLD: LiveData<GenericCartButton.GenericCartButtonData>
    val donateNowButtonDisabledStateLd: LiveData<Boolean>
    val cartButtonError: LiveData<String>

    fun onChangePaymentClicked()
    fun onCheckoutClicked()
    fun onDisabledStateClicked()
}
