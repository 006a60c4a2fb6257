package com.library.zomato.ordering.offerwall.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The offer wall's promo: its top container holds the "know more" button. */
data class OfferWallPromoData(val topContainer: TopContainer? = null) : Serializable {
    data class TopContainer(val knowMoreButton: ButtonData? = null, val displayCode: String? = null) : Serializable
}
