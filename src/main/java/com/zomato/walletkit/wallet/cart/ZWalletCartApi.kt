package com.zomato.walletkit.wallet.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.HeaderData
import payments.zomato.paymentkit.network.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The wallet kit's cart page call (on the "walletkit" client). */
interface ZWalletCartApi {
    @POST("gw/payments/in/wallet_sdk/cart")
    suspend fun fetchCart(@Body body: Map<String, String>): Response<ApiResponse<ZWalletCartPageData>>
}

/** The wallet cart page as the server sends it. */
class ZWalletCartPageData(
    @SerializedName("header") val header: HeaderData? = null,
    @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @SerializedName("center_view") val centerView: ZWalletCartCenterData? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
)
