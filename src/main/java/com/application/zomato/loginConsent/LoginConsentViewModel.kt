package com.application.zomato.loginConsent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.AppApiService
import com.application.zomato.app.enqueueOnMain
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The login consent page's state. */
class LoginConsentViewModel : ViewModel(), LoginConsentView {
    override val overlayData = NitroOverlayData()
    override val headerLiveData = MutableLiveData<Any?>()
    override val footerLiveData = MutableLiveData<Any?>()
    override val ctaLiveData = MutableLiveData<Any?>()
    override val errorLiveData = MutableLiveData<Any?>()
    override val loadingLiveData = MutableLiveData<Boolean>()
    override val snackbarLiveData = MutableLiveData<Any?>()

    /** The consent page as the server sends it: the grid's items and the consent button. */
    class ConsentPage(
        @SerializedName("items") val items: List<Any>? = null,
        @SerializedName("button") val button: ButtonData? = null,
    )

    /** The grid's items. */
    val itemsLiveData = MutableLiveData<List<Any>>()

    override fun setProgressShown(shouldShow: Boolean) {
        loadingLiveData.value = shouldShow
    }

    override fun setOverlayVisible(shouldShow: Boolean) {
        overlayData.overlayType = if (shouldShow) 1 else 0
    }

    /** Loads the page: its items fill the grid, its button becomes the consent button; a failure shows the error. */
    fun loadPage() {
        setProgressShown(true)
        AppApiService.get().getLoginConsent().enqueueOnMain(object : Callback<ConsentPage> {
            override fun onResponse(call: Call<ConsentPage>, response: Response<ConsentPage>) {
                setProgressShown(false)
                val page = response.body() ?: return onFailure(call, IllegalStateException(response.message()))
                setOverlayVisible(false)
                itemsLiveData.value = page.items.orEmpty()
                ctaLiveData.value = page.button
            }

            override fun onFailure(call: Call<ConsentPage>, t: Throwable) {
                setProgressShown(false)
                setOverlayVisible(true)
                errorLiveData.value = t.message
            }
        })
    }
}
