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
}
