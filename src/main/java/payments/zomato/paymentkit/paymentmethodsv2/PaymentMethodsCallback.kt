/*
 * Turns the Retrofit result of the payment options call into a Resource and posts it to the
 * repository's paymentMethodsMutableLD, where observers of paymentMethodsLD receive it.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentOptionsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Publishes the payment options call's result to the repository. */
class PaymentMethodsCallback(val repository: PaymentOptionsRepository) : Callback<ApiResponse<PaymentOptionsResponse>> {
    override fun onResponse(call: Call<ApiResponse<PaymentOptionsResponse>>, response: Response<ApiResponse<PaymentOptionsResponse>>) {
        val body = response.body()
        // A 2xx reply with no body also counts as an error and carries the HTTP status message;
        // postValue may be called off the main thread, and if several posts arrive before
        // delivery, only the latest is delivered.
        repository.paymentMethodsMutableLD.postValue(
            if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(response.message())
        )
    }

    override fun onFailure(call: Call<ApiResponse<PaymentOptionsResponse>>, t: Throwable) {
        repository.paymentMethodsMutableLD.postValue(Resource.error(t.message))
    }
}
