package com.zomato.ui.android.activities.phoneverification

import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The server's phone verification API. */
interface PhoneVerificationService {
    /** Whether [phone] of [countryId] has been verified (by the call placed to it). */
    @FormUrlEncoded
    @POST("user/check_phone_verification")
    fun checkVerification(@Field("phone") phone: String?, @Field("country_id") countryId: Int): Call<VerifyPhoneResponse>
}
