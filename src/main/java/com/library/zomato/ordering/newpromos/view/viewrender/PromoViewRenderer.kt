package com.library.zomato.ordering.newpromos.view.viewrender

import com.library.zomato.ordering.newpromos.view.model.PromoVHData

/** Renders promo rows; a row's tap goes to [onPromoClicked]. */
class PromoViewRenderer(private val onPromoClicked: (PromoVHData) -> Unit) {
    fun setupSnippetClickListener(data: PromoVHData) = onPromoClicked(data)
}
