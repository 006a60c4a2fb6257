package com.application.zomato.app

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.collections.v14.models.CollectionApiResponseV2
import com.application.zomato.gold.newgold.history.GenericTabResponse
import com.application.zomato.gold.newgold.history.GenericTabsResponse
import com.application.zomato.login.AllowedLoginsResponse
import com.application.zomato.loginConsent.LoginConsentViewModel
import com.library.zomato.commonskit.CommonsServiceLocator
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.DelegatingCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The app's own pages on its API client ([ZomatoNetworkConfig]), each fetched by the screen that shows it. */
interface AppApiService {
    @GET("auth/allowed_logins")
    fun getAllowedLogins(): Call<AllowedLoginsResponse>

    @GET("auth/login_consent")
    fun getLoginConsent(): Call<LoginConsentViewModel.ConsentPage>

    @GET("gold/history")
    fun getGoldHistoryTabs(): Call<GenericTabsResponse>

    @GET("gold/history/tab")
    fun getGoldHistoryPage(@Query("tab_id") tabId: String?): Call<GenericTabResponse>

    @GET("brand_referral")
    fun getBrandReferral(): Call<BrandReferralResponse>

    @GET("collections/details")
    fun getCollection(@Query("collection_id") collectionId: String?): Call<CollectionApiResponseV2>

    companion object {
        @JvmStatic
        fun get(): AppApiService = CommonsServiceLocator.createService(AppApiService::class.java)
    }
}

/** Runs the call; [callback] hears how it ended on the main thread. */
fun <T> Call<T>.enqueueOnMain(callback: Callback<T>) =
    enqueue(DelegatingCallback(callback) { Handler(Looper.getMainLooper()).post(it) })

/** Runs the call: [liveData] gets LOADING, then SUCCESS with the answer, or ERROR with the failure's message. */
fun <T> Call<T>.loadInto(liveData: MutableLiveData<in Resource<T>>) {
    liveData.value = Resource.loading()
    enqueueOnMain(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            liveData.value = if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(response.message())
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            liveData.value = Resource.error(t.message)
        }
    })
}

/** Runs the call; [onAnswer] takes its answer on the main thread, a failure goes to [onFailed]. */
fun <T> Call<T>.answerOnMain(onFailed: () -> Unit = {}, onAnswer: (T) -> Unit) = answerOrNullOnMain { it?.let(onAnswer) ?: onFailed() }
