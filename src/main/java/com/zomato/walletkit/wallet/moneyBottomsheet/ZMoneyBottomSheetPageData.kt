package com.zomato.walletkit.wallet.moneyBottomsheet

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.walletkit.wallet.cart.ZWalletCartRow
import java.io.Serializable

/** The wallet money sheet's page: its header and its rows. */
class ZMoneyBottomSheetPageData(
    @SerializedName("top_container") val topContainer: TopContainer? = null,
    @SerializedName("results") val results: List<ZWalletCartRow>? = null,
) : Serializable {
    /** The sheet's title and subtitle. */
    class TopContainer(@SerializedName("title") val titleData: TextData? = null, @SerializedName("subtitle") val subtitleData: TextData? = null) : Serializable
}
