package com.library.zomato.ordering.newpromos.view.model

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A promo row: its code and the action its tap starts. */
open class PromoVHData(
    val code: String? = null,
    val clickAction: ActionItemData? = null,
    val voucher: com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher? = null,
    val isEnabled: Boolean = true,
) : UniversalRvData, com.zomato.ui.atomiclib.data.CustomRecyclerViewData, Serializable {
    /** A voucher's row. */
    constructor(voucher: com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher?, isEnabled: Boolean) :
        this(voucher?.voucherCode, null, voucher, isEnabled)
}
