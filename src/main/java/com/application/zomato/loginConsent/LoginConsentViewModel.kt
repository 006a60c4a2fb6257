package com.application.zomato.loginConsent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The login consent page's state. */
class LoginConsentViewModel : ViewModel(), LoginConsentView {
    override val overlayData = NitroOverlayData()
    override val headerLiveData = MutableLiveData<Any?>()
    override val footerLiveData = MutableLiveData<Any?>()
    override val ctaLiveData = MutableLiveData<Any?>()
    override val errorLiveData = MutableLiveData<Any?>()
    override val loadingLiveData = MutableLiveData<Boolean>()
    override val snackbarLiveData = MutableLiveData<Any?>()

    override fun setProgressShown(shouldShow: Boolean) {
        loadingLiveData.value = shouldShow
    }

    override fun setOverlayVisible(shouldShow: Boolean) {
        overlayData.overlayType = if (shouldShow) 1 else 0
    }
}
