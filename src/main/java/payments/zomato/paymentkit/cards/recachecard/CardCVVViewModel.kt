package payments.zomato.paymentkit.cards.recachecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.common.PaymentsSdk
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentszomato.utils.addParam
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The CVV page's state: the recache request's result and whether the loader or the error shows. */
class CardCVVViewModel : ViewModel() {
    val recacheResource = MutableLiveData<Resource<*>>()
    val loaderVisible = MutableLiveData<Boolean>()
    val errorVisible = MutableLiveData<Boolean>()

    /** The finished request (success or error); an error also hides the loader and shows the error. */
    @Suppress("UNCHECKED_CAST")
    val recacheResult: LiveData<Any?> = Transformations.map(recacheResource as LiveData<Any?>, androidx.camera.lifecycle.b_2(this, 7))

    /** Sends card [cardId]'s CVV again through the payments API; the loader shows until it answers. */
    fun recacheCard(cardId: String?, headers: Map<String, String>) {
        loaderVisible.value = true
        recacheResource.value = Resource.loading<Any>()
        val body = FormBody.Builder().apply { addParam("card_id", cardId) }.build()
        PaymentsSdk.paymentsService?.recacheCard(body, headers)?.enqueue(object : Callback<ApiResponse<RecacheCardResponse>> {
            override fun onResponse(call: Call<ApiResponse<RecacheCardResponse>>, response: Response<ApiResponse<RecacheCardResponse>>) =
                recacheResource.postValue(if (response.isSuccessful) Resource.success(response.body()) else Resource.error<Any>(response.message()))
            override fun onFailure(call: Call<ApiResponse<RecacheCardResponse>>, t: Throwable) = recacheResource.postValue(Resource.error<Any>(t.message))
        })
    }
}

/** The recache call's answer: a popup to show, if any. */
class RecacheCardResponse(@com.google.gson.annotations.SerializedName("popup") val popup: payments.zomato.paymentkit.tokenisation.PopUp? = null)
