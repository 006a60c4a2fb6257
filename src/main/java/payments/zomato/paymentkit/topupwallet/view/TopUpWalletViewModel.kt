package payments.zomato.paymentkit.topupwallet.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.app.enqueueOnMain
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

/** The wallet top-up page's state: the id of the top-up order once it is made. */
class TopUpWalletViewModel : ViewModel() {
    val orderIdLD = MutableLiveData<String?>()
    /** Whether the top-up is being placed (the proceed button shows its loader). */
    val loadingLD = MutableLiveData<Boolean>()
    /** True once the top-up is paid. */
    val topUpCompleteLD = MutableLiveData<Boolean?>()
    /** True while the default payment method is to be fetched again: once when the screen opens. */
    val refreshDefaultPaymentMethod = MutableLiveData(true)
    /** A message to show once as a toast; set back to null once shown. */
    val toastMessage = MutableLiveData<String?>()

    /** The top-up order call on the app's network client. */
    interface TopUpService {
        @POST("wallet/top_up")
        fun createOrder(@Query("amount") amount: String): Call<TopUpOrder>
    }

    /** A made top-up order: its id, and a message to show. */
    class TopUpOrder(@SerializedName("order_id") val orderId: String? = null, @SerializedName("message") val message: String? = null)

    /** Makes the top-up order for [amount]: the loader shows until the answer brings its id and message. */
    fun createOrder(amount: String) {
        loadingLD.value = true
        RetrofitHelper.getService(TopUpService::class.java, ZomatoNetworkConfig.CLIENT_NAME).createOrder(amount).enqueueOnMain(object : Callback<TopUpOrder> {
            override fun onResponse(call: Call<TopUpOrder>, response: Response<TopUpOrder>) {
                loadingLD.value = false
                val errorMessage = if (response.isSuccessful) null else runCatching {
                    Gson().fromJson(response.errorBody()?.string(), TopUpOrder::class.java)?.message
                }.getOrNull() ?: response.message().ifEmpty { response.code().toString() }
                toastMessage.value = response.body()?.message ?: errorMessage
                response.body()?.orderId?.let { orderIdLD.value = it }
            }

            override fun onFailure(call: Call<TopUpOrder>, t: Throwable) {
                loadingLD.value = false
                toastMessage.value = t.message
            }
        })
    }
}
