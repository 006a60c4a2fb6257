package com.library.zomato.ordering.order.ordersummary

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener

/** The order summary's header; its restaurant name goes to [listener]. */
class OrderSummaryHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** Hears the header's taps. */
    interface Listener

    var listener: Listener? = null

    val restaurantNameView = TextView(context).also { addView(it) }

    init {
        restaurantNameView.setOnClickListener(GenericFormClickListener(this, 15))
    }
}
