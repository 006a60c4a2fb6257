/*
 * Turns each Retrofit outcome of a verification check into a Resource posted to the page's
 * verificationLD. postValue accepts calls from any thread.
 */
package com.zomato.ui.android.activities.phoneverification

import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands each verification check of [phoneNum] to the page as a result. */
class PhoneVerificationCallback(
    val fragment: CheckPhoneVerificationFragment,
    val phoneNum: String?,
    val countryId: Int,
) : Callback<VerifyPhoneResponse> {
    override fun onResponse(call: Call<VerifyPhoneResponse>, response: Response<VerifyPhoneResponse>) {
        val body = response.body()
        // A non-2xx status or an empty body becomes an error carrying the status message and
        // whatever body arrived.
        fragment.verificationLD.postValue(if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(response.message(), body))
    }

    override fun onFailure(call: Call<VerifyPhoneResponse>, t: Throwable) {
        // A cancelled call posts nothing, so only real failures reach the page, with the
        // throwable's message.
        if (!call.isCanceled) fragment.verificationLD.postValue(Resource.error(t.message))
    }
}
