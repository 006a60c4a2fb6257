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
    }

    class CartButtonData(val title: String? = null, val nextActionType: String? = null) : Serializable

    /** The button's data part (its text); the payment tooltip points at it. */
    val dataContainer = TextView(context).also { it.id = R.id.container_data; addView(it) }
    var buttonData: CartButtonData? = null
        private set

    fun setDataFromViewModel(data: CartButtonData) {
        buttonData = data
        dataContainer.text = data.title
    }
}
