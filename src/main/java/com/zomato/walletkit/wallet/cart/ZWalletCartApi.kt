/*
 * Declares the cart request and the shape of its JSON reply. fetchCart POSTs the string map that
 * ZWalletBaseCartVMImpl.loadPage builds and returns an ApiResponse whose response is a
 * ZWalletCartPageData. Gson fills the page and each ZWalletCartRow by their serialized names, and
 * every field defaults to null, so absent keys stay null. ZMoneyBottomSheetPageData reuses
 * ZWalletCartRow for its rows.
 */
package com.zomato.walletkit.wallet.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetDataType1
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The wallet kit's cart page call (on the "walletkit" client). */
interface ZWalletCartApi {
    /**
     * As a suspend call returning Response, an HTTP error comes back with a null body instead of
     * throwing, while a network failure throws; loadPage turns both into null.
     */
    @POST("gw/payments/in/wallet_sdk/cart")
    suspend fun fetchCart(@Body body: Map<String, String>): Response<ApiResponse<ZWalletCartPageData>>
}

/** The wallet cart page as the server sends it. */
class ZWalletCartPageData(
    @SerializedName("header") val header: HeaderData? = null,
    @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @SerializedName("center_view") val centerView: ZWalletCartCenterData? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
    @SerializedName("results") val results: List<ZWalletCartRow>? = null,
    @SerializedName("cart_button") val cartButton: com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData? = null,
    @SerializedName("snackbar") val snackbar: com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3? = null,
)

/** A row of the wallet cart as the server sends it: its snippet under the snippet type's key. */
class ZWalletCartRow(
    @SerializedName("payment_snippet_type_1") val type1: PaymentSnippetDataType1? = null,
    @SerializedName("payment_snippet_type_3") val type3: PaymentSnippetType3Data? = null,
    @SerializedName("text_header") val textHeader: payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderItem? = null,
    @SerializedName("expandable_option") val expandableOption: payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption? = null,
) {
    /**
     * The first non-null snippet in this fixed order wins, so a row carrying type1 and type3 shows
     * only type1; a row with none gives null, which callers drop through mapNotNull.
     */
    val data: UniversalRvData?
        get() = type1 ?: type3 ?: textHeader ?: expandableOption
}
