package com.zomato.walletkit

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.walletkit.wallet.cart.ZWalletCartRow
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheetPageData
import payments.zomato.paymentkit.network.ApiResponse
import retrofit2.Response
import retrofit2.http.POST

/** The wallet kit's page calls (on the "walletkit" client). */
interface WalletPagesApi {
    @POST("gw/payments/in/wallet_sdk/money_selection")
    suspend fun moneySelection(): Response<ApiResponse<ZMoneyBottomSheetPageData>>

    @POST("gw/payments/in/wallet_sdk/money_intro")
    suspend fun moneyIntro(): Response<ApiResponse<MoneyIntroPageData>>

    @POST("gw/payments/in/wallet_sdk/dashboard")
    suspend fun dashboard(): Response<ApiResponse<WalletDashboardPageData>>

    @POST("gw/payments/in/wallet_sdk/gift_card/landing")
    suspend fun giftCardLanding(): Response<ApiResponse<GiftCardLandingPageData>>

    @POST("gw/payments/in/wallet_sdk/gift_card/customisation")
    suspend fun giftCardCustomisation(): Response<ApiResponse<GiftCardCustomisationPageData>>

    @POST("gw/payments/in/wallet_sdk/gift_card/balance")
    suspend fun giftCardBalance(): Response<ApiResponse<GiftCardBalancePageData>>
}

/** The gift card balance page as the server sends it: its rows and the card's transactions. */
class GiftCardBalancePageData(
    @SerializedName("results") val results: List<ZWalletCartRow>? = null,
    @SerializedName("transaction_tabs") val transactionTabs: com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData? = null,
)

/** The gift card landing page as the server sends it: its header, rows and the button that starts a purchase. */
class GiftCardLandingPageData(
    @SerializedName("header") val header: com.zomato.walletkit.giftCard.purchaseFlow.data.HeaderData? = null,
    @SerializedName("results") val results: List<ZWalletCartRow>? = null,
    @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
)

/** The gift card customisation page as the server sends it: its header, picture and proceed button. */
class GiftCardCustomisationPageData(
    @SerializedName("header") val header: com.zomato.ui.lib.data.action.HeaderData? = null,
    @SerializedName("image") val image: com.zomato.ui.atomiclib.data.image.ImageData? = null,
    @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
)

/** The wallet money intro page as the server sends it: its header, rows and bottom button. */
class MoneyIntroPageData(
    @SerializedName("header") val header: NavigationHeaderData? = null,
    @SerializedName("results") val results: List<ZWalletCartRow>? = null,
    @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
)

/** The wallet dashboard as the server sends it: its button. */
class WalletDashboardPageData(@SerializedName("button") val button: ButtonData? = null)
