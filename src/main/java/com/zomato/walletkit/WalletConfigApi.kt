/*
 * Retrofit service with one suspending POST to the wallet SDK configure endpoint, returning the
 * wrapped initialization response.
 */
package com.zomato.walletkit

import payments.zomato.paymentkit.models.initializesdk.InitResponse
import payments.zomato.paymentkit.network.ApiResponse
import retrofit2.Response
import retrofit2.http.POST

interface WalletConfigApi {
    @POST("gw/payments/in/wallet_sdk/configure")
    suspend fun configureWallet(): Response<ApiResponse<InitResponse>>
}
