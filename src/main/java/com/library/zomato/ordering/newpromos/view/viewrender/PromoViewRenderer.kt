package com.library.zomato.ordering.newpromos.view.viewrender

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.library.zomato.ordering.newpromos.view.model.PromoVHData

/** Renders promo rows; a row's tap goes to [onPromoClicked]. */
class PromoViewRenderer(val onPromoClicked: (PromoVHData) -> Unit) {
    fun setupSnippetClickListener(data: PromoVHData) = onPromoClicked(data)

    /** A tap on the promo row's action. */
    fun onActionItemClicked(data: PromoVHData) = onPromoClicked(data)

    /** The row [view] shows [data]; its tap is the promo's action. */
    fun bindView(view: View, data: PromoVHData) {
        view.setOnClickListener(SnippetClickHandler(5, this, data))
    }
}
