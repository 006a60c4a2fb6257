package com.application.zomato.phoneverification.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.loadInto

/** Verifies the user's phone number; the primary button sends the code. */
class PhoneVerificationViewModel : ViewModel() {
    val codeRequestedLD = MutableLiveData<Boolean>()

    /** The code's sending as it goes. */
    val sendCodeLD = MutableLiveData<com.zomato.commons.network.Resource<com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse>>()

    /** Sending the code on the app's network client. */
    interface SendCodeService {
        @retrofit2.http.POST("user/phone_verification/send_code")
        fun sendCode(): retrofit2.Call<com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse>
    }

    fun onPrimaryButtonClicked() {
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(SendCodeService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .sendCode().loadInto(sendCodeLD)
    }
}
