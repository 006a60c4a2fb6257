package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.GenericCartButton

/** The gift card cart: the cart button to show under it. */
class GiftCartResponse(@SerializedName("cart_button") val cartButton: GenericCartButton.GenericCartButtonData? = null)
