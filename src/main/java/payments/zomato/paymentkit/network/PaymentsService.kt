package payments.zomato.paymentkit.network

import okhttp3.FormBody
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentOptionsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** The payments API. */
interface PaymentsService {
    @POST("gw/payments/in/payment_options")
    fun getPaymentOptions(@Body body: FormBody, @HeaderMap headers: Map<String, String>): Call<ApiResponse<PaymentOptionsResponse>>

    /** Sends a saved card's CVV again so that it can be charged. */
    @POST("gw/payments/in/card/recache")
    fun recacheCard(@Body body: FormBody, @HeaderMap headers: Map<String, String>): Call<ApiResponse<payments.zomato.paymentkit.cards.recachecard.RecacheCardResponse>>

    /** The payment options page (v5): its rows, a popup to show and whether the balance falls short. */
    @POST("gw/payments/in/v5/payment_options")
    suspend fun getPaymentOptionsV5(@HeaderMap headers: Map<String, String>): retrofit2.Response<ApiResponse<payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsV5Page>>
}
