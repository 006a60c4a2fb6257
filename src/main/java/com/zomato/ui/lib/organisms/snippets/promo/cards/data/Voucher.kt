package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A promo voucher card: its code, its apply button and the extra details fetched for it later. */
class Voucher(
    var voucherCode: String? = null,
    var bottomContainer: Any? = null,
    var applyButton: ButtonData? = null,
    var isAdditionalInfoFetched: Boolean = false,
) : Serializable
