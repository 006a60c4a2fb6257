package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The promo page's header row. */
class PromoHeaderDataWrapper(val promoHeaderData: PromoHeaderData? = null) : UniversalRvData {
    /** The header: its title and its button. */
    class PromoHeaderData(val title: String? = null, val button: ButtonData? = null) : Serializable
}
