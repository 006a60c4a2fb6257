/*
 * Contract for a screen that exposes header, footer, CTA, error, loading and snackbar LiveData
 * plus overlay data, and lets callers toggle its progress indicator and overlay.
 */
package com.application.zomato.loginConsent

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData

interface LoginConsentView {

    val overlayData: NitroOverlayData
    val headerLiveData: MutableLiveData<*>
    val footerLiveData: MutableLiveData<*>
    val ctaLiveData: MutableLiveData<*>
    val errorLiveData: MutableLiveData<*>
    val loadingLiveData: MutableLiveData<*>
    val snackbarLiveData: MutableLiveData<*>

    fun setProgressShown(shouldShow: Boolean)
    fun setOverlayVisible(shouldShow : Boolean)
}
