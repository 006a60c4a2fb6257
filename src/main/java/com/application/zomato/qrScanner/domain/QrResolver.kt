package com.application.zomato.qrScanner.domain

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.qrScanner.data.QrResolvedData
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.zomato.commons.network.Resource

/** The scanner page's state: the resolve request as the page shows it (loading, or nothing). */
class QrScannerViewModel : ViewModel() {
    val qrResolveLiveData = MutableLiveData<Resource<Any?>?>()
    val resolver = QrResolver(this)
}

/**
 * Turns the server's answer to a scanned code ([resolveResource]) into the action it leads to
 * ([actionLiveData]) or a failure ([failureLiveData]); [delayMillis] after an answer the page's
 * resolve state is cleared, so the next code can be read. [skipLoading] keeps the loader off;
 * [trackingFlag] goes with the validation event.
 */
class QrResolver(
    val viewModel: QrScannerViewModel,
    val skipLoading: Boolean = false,
    val trackingFlag: String = "",
) {
    val handler = Handler(Looper.getMainLooper())
    val delayMillis = 1500L
    val delayedRunnable = Runnable { viewModel.qrResolveLiveData.value = null }
    val failureLiveData = MutableLiveData<ZQRResolvingFailedData>()
    val resolveResource = MutableLiveData<Resource<QrResolvedData>>()

    @Suppress("UNCHECKED_CAST")
    val actionLiveData: LiveData<Any?> =
        Transformations.map(resolveResource as LiveData<Any?>, androidx.camera.lifecycle.b_2(this, 2))

    /** Resolving a code on the app's network client. */
    interface QrService {
        @retrofit2.http.GET("qr/resolve")
        fun resolve(@retrofit2.http.Query("code") code: String): retrofit2.Call<QrResolvedData>
    }

    /** Asks the server what [code] leads to; the page shows the loader meanwhile unless [skipLoading]. */
    fun resolve(code: String) {
        if (!skipLoading) viewModel.qrResolveLiveData.value = Resource.loading()
        resolveResource.value = Resource.loading()
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(QrService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .resolve(code).enqueue(object : retrofit2.Callback<QrResolvedData> {
                override fun onResponse(call: retrofit2.Call<QrResolvedData>, response: retrofit2.Response<QrResolvedData>) {
                    val body = response.body()
                    resolveResource.postValue(if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(null))
                }

                override fun onFailure(call: retrofit2.Call<QrResolvedData>, t: Throwable) {
                    resolveResource.postValue(Resource.error(null))
                }
            })
    }
}
