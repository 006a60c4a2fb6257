package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The cart's "on time or free" card: the item it offers, its price, whether it is taken, and the
 * popup to confirm with before it is added.
 */
class CartOnTimeOrFreeData(
    var itemName: String? = null,
    var amount: Double? = null,
    var selected: Boolean? = null,
    var applyPopupObject: Serializable? = null,
    var snippetType: String? = null,
    var footerData: FooterData? = null,
) : UniversalRvData, Serializable {
    /** The card's footer: its subtitle, with a button after it. */
    class FooterData(val subtitleData: SubtitleData? = null) : Serializable

    class SubtitleData(val text: String? = null, val suffixButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null) : Serializable
}
