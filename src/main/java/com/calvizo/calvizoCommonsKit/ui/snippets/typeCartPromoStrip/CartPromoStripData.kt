package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import java.io.Serializable

/** The cart's promo strip: its header's state ("select" while a promo can be picked) and the promo page it opens. */
class CartPromoStripData(
    @com.google.gson.annotations.SerializedName("promo_header") val promoHeaderData: PromoHeaderData? = null,
    @com.google.gson.annotations.SerializedName("click_action") val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable {
    class PromoHeaderData(@com.google.gson.annotations.SerializedName("state") val state: String? = null) : Serializable
}
