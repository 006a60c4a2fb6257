package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a restaurant's menu page is set up: its mini cart and its checkout button. */
class MenuConfig(
    @SerializedName("mini_cart_config") val miniCartConfig: MiniCartConfig? = null,
    @SerializedName("checkout_config") val checkoutConfig: CheckoutConfig? = null,
) : Serializable

/** The mini cart over the checkout button: how many rows it shows before it scrolls. */
class MiniCartConfig(@SerializedName("visible_items") val visibleItems: Int? = null) : Serializable

/** The checkout button's kind ([type]). */
class CheckoutConfig(@SerializedName("type") val type: String? = null) : Serializable
