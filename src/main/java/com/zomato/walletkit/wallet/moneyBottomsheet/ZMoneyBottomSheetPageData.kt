package com.zomato.walletkit.wallet.moneyBottomsheet

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The wallet money sheet's page. */
class ZMoneyBottomSheetPageData : Serializable {
    /** The sheet's title and subtitle. */
    class TopContainer(val titleData: TextData? = null, val subtitleData: TextData? = null) : Serializable
}
