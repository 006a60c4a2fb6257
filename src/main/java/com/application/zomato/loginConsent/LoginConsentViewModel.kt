/*
 * Fetches the login consent page and publishes it through LiveData: a progress flag around the
 * request, the grid items and the consent button on success, and an error message on failure.
 * setProgressShown writes the loading LiveData, and setOverlayVisible changes the overlay type in
 * place.
 */
package com.application.zomato.loginConsent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.AppApiService
import com.application.zomato.app.enqueueOnMain
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The login consent page's state. */
class LoginConsentViewModel : ViewModel(), LoginConsentView {
    /**
     * This is a single plain object changed in place, not a LiveData, so readers see its current
     * overlayType only when they read it.
     */
    override val overlayData = NitroOverlayData()
    override val headerLiveData = MutableLiveData<Any?>()
    override val footerLiveData = MutableLiveData<Any?>()
    override val ctaLiveData = MutableLiveData<Any?>()
    override val errorLiveData = MutableLiveData<Any?>()
    override val loadingLiveData = MutableLiveData<Boolean>()
    override val snackbarLiveData = MutableLiveData<Any?>()

    /** The consent page as the server sends it: the grid's items and the consent button. */
    class ConsentPage(
        @SerializedName("items") val items: List<ConsentItem>? = null,
        @SerializedName("button") val button: ButtonData? = null,
    )

    /** A grid item: its title, the columns it spans and its spacing. */
    class ConsentItem(
        @SerializedName("span_layout_config") override val spanLayoutConfig: SpanLayoutConfig? = null,
        @SerializedName("spacing_configuration") override val spacingConfiguration: SpacingConfiguration? = null,
        @SerializedName("title") val title: com.zomato.ui.atomiclib.data.text.TextData? = null,
    ) : UniversalRvData, SpacingConfigurationHolder, SpanLayoutData, SpanLayoutConfigData {
        // The span comes from SpanLayoutConfigData's implementation, chosen by name among the
        // inherited ones.
        override fun getItemSpan(totalSpanCount: Int) = super<SpanLayoutConfigData>.getItemSpan(totalSpanCount)
    }

    /** The grid's items. */
    val itemsLiveData = MutableLiveData<List<Any>>()

    override fun setProgressShown(shouldShow: Boolean) {
        // value must be set on the main thread, so callers of this method need to run there.
        loadingLiveData.value = shouldShow
    }

    override fun setOverlayVisible(shouldShow: Boolean) {
        // true gives 1 and false gives 0. For example, a failure sets 1 and a later successful
        // response sets 0.
        overlayData.overlayType = if (shouldShow) 1 else 0
    }

    /** Loads the page: its items fill the grid, its button becomes the consent button; a failure shows the error. */
    fun loadPage() {
        // Progress is set before the request is queued, so the loader covers the whole wait; both
        // callbacks clear it first.
        setProgressShown(true)
        AppApiService.get().getLoginConsent().enqueueOnMain(object : Callback<ConsentPage> {
            override fun onResponse(call: Call<ConsentPage>, response: Response<ConsentPage>) {
                setProgressShown(false)
                // A response with no body, such as an HTTP error, takes the failure path with the
                // response message as the error.
                val page = response.body() ?: return onFailure(call, IllegalStateException(response.message()))
                setOverlayVisible(false)
                // Null items are posted as an empty list, so the observer never gets null.
                itemsLiveData.value = page.items.orEmpty()
                ctaLiveData.value = page.button
            }

            override fun onFailure(call: Call<ConsentPage>, t: Throwable) {
                setProgressShown(false)
                setOverlayVisible(true)
                // The message may be null for exceptions built without one.
                errorLiveData.value = t.message
            }
        })
    }
}
