package com.application.zomato.subscription.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The subscription page's state; its footer carries the page's main button. */
class SubscriptionViewModel : ViewModel() {
    data class FooterContent(val buttonData: ButtonData? = null, val bottomButton2Data: ButtonData? = null, val bgMedia: Any? = null)

    val footerContentLD: MutableLiveData<FooterContent?>? = MutableLiveData()
    val resolvedActionLD = MutableLiveData<ActionItemData?>()

    /** The page's footer; null takes its button away. */
    val footerDataLD = MutableLiveData<com.application.zomato.subscription.repo.SubscriptionFooterData?>()

    /** The page's background colour, as loaded. */
    val bgColorLD = MutableLiveData<com.zomato.ui.atomiclib.data.ColorData?>()

    /** The subscription page as the server sends it: its background and its footer. */
    class SubscriptionPageData(
        @com.google.gson.annotations.SerializedName("bg_color") val bgColor: com.zomato.ui.atomiclib.data.ColorData? = null,
        @com.google.gson.annotations.SerializedName("footer") val footer: com.application.zomato.subscription.repo.SubscriptionFooterData? = null,
    )

    /** The subscription page on the app's network client. */
    interface SubscriptionService {
        @retrofit2.http.GET("subscription")
        fun getPage(): retrofit2.Call<SubscriptionPageData>
    }

    /** Loads the page: its background and footer show what came. */
    fun loadPage() {
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(SubscriptionService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .getPage().enqueue(object : retrofit2.Callback<SubscriptionPageData> {
                override fun onResponse(call: retrofit2.Call<SubscriptionPageData>, response: retrofit2.Response<SubscriptionPageData>) {
                    response.body()?.takeIf { response.isSuccessful }?.let {
                        bgColorLD.postValue(it.bgColor)
                        footerDataLD.postValue(it.footer)
                        footerContentLD?.postValue(it.footer?.let { footer -> FooterContent(footer.buttonData, footer.bottomButton2Data, footer.bgMedia) })
                    }
                }

                override fun onFailure(call: retrofit2.Call<SubscriptionPageData>, t: Throwable) {}
            })
    }

    fun resolveAction(action: ActionItemData?) {
        resolvedActionLD.value = action
    }
}
