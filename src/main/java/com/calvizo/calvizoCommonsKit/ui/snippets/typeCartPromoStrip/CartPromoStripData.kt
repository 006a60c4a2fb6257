package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import java.io.Serializable

/** The cart's promo strip: its header's state ("select" while a promo can be picked). */
class CartPromoStripData(val promoHeaderData: PromoHeaderData? = null) : Serializable {
    class PromoHeaderData(val state: String? = null) : Serializable
}
