package com.application.zomato.phoneverification.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Verifies the user's phone number; the primary button sends the code. */
class PhoneVerificationViewModel : ViewModel() {
    val codeRequestedLD = MutableLiveData<Boolean>()

    fun onPrimaryButtonClicked() {
        codeRequestedLD.value = true
    }
}
