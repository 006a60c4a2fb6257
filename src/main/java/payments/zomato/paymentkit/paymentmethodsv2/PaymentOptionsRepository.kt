/*
 * Holds one LiveData for each payments call whose result the payment options screen observes, and
 * starts the wallets call.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.loadInto
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentOptionsResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper

/** Results of the payment options calls. */
class PaymentOptionsRepository {
    /**
     * Posted to by PaymentMethodsCallback; paymentMethodsLD is the same object, typed as read-only
     * LiveData.
     */
    val paymentMethodsMutableLD = MutableLiveData<Resource<ApiResponse<PaymentOptionsResponse>>>()
    val paymentMethodsLD: LiveData<Resource<ApiResponse<PaymentOptionsResponse>>> = paymentMethodsMutableLD
    val allWalletsLD = MutableLiveData<Resource<ZWalletWrapper.Container>>()
    /**
     * These six hold Resource<Any>, the type the RefetchOnSuccess observers accept, so a success
     * on any of them can trigger a re-fetch.
     */
    val removeVpaLD = MutableLiveData<Resource<Any>>()
    val removeWalletLD = MutableLiveData<Resource<Any>>()
    val removeCardLD = MutableLiveData<Resource<Any>>()
    val paymentPredOverrideLD = MutableLiveData<Resource<Any>>()
    val vpaLD = MutableLiveData<Resource<Any>>()
    val flagDataLD = MutableLiveData<Resource<Any>>()

    /** The saved wallets' balances on the app's network client. */
    interface WalletsService {
        // A relative path, so Retrofit resolves it against the base URL of the client the service
        // is created for.
        @retrofit2.http.GET("gw/payments/in/wallets")
        fun getAllWallets(): retrofit2.Call<ZWalletWrapper.Container>
    }

    /** Loads the wallets' balances into [allWalletsLD]. */
    fun fetchAllWallets() = com.zomato.commons.network.retrofit.RetrofitHelper.getService(WalletsService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
        .getAllWallets().loadInto(allWalletsLD)
}
