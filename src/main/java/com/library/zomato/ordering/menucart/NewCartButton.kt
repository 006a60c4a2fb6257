package com.library.zomato.ordering.menucart

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import java.io.Serializable

/** The cart's checkout button: its text and the action its tap runs next (e.g. pick a payment, place the order). */
class NewCartButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface CartButtonClickListener {
        fun openCart()
        fun onCartButtonClicked(type: String?, data: CartButtonData?, payload: Any?)
    }

    class CartButtonData(val title: String? = null, val nextActionType: String? = null, val cartButtonCheckoutData: CartButtonCheckoutData? = null) : Serializable

    /** The checkout part of the button: the place-order text. */
    class CartButtonCheckoutData(val placeOrderText: String? = null) : Serializable

    /** The loader shown while the checkout runs. */
    class Binding(val progressLoader: android.view.View)

    /** When the button's glow started (0: no glow pending), and the glow's data. */
    var glowStartTime = 0L
    var glowData: Any? = null

    /** The button's kind and the payload its tap hands on. */
    var cartButtonType: String? = null
    var cartButtonPayload: Any? = null

    /** The button's data part (its text); the payment tooltip points at it. */
    val dataContainer = TextView(context).also { it.id = R.id.container_data; addView(it) }
    val binding = Binding(android.widget.ProgressBar(context).also { it.visibility = android.view.View.GONE; addView(it) })

    /** A tap on the button goes to [listener]. */
    fun setCartButtonClickListener(listener: CartButtonClickListener) {
        setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(5, this, listener))
    }
    var buttonData: CartButtonData? = null
        private set

    fun setDataFromViewModel(data: CartButtonData) {
        buttonData = data
        cartButtonType = data.nextActionType
        dataContainer.text = data.title
    }
}
