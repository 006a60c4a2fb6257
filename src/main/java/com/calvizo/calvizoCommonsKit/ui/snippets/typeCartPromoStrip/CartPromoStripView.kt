package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The cart's promo strip; a tap goes to [listener] while a promo can be picked. */
class CartPromoStripView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onCartPromoStripClicked(data: CartPromoStripData)
    }

    fun setData(data: CartPromoStripData) {
        setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(4, data, this))
    }
}
