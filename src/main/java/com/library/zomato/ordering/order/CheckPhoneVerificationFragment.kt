package com.library.zomato.ordering.order

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.room.s
import com.application.zomato.bookmarks.views.actionsheets.SwitchObserver
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationCallback
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationService
import retrofit2.Call

/** Checks the phone number before an order; the keyboard opens on the number field once it is shown. */
class CheckPhoneVerificationFragment : BasePhoneVerificationFragment() {

    /** The number being verified, its country, and how it is verified ("call" or "sms"). */
    var phoneNum: String? = null
    var countryId: Int = 0
    var dialMethod: String? = null

    /** True while a verification check is in flight. */
    var isNumVerified = false

    val mContext: Context?
        get() = activity

    /** Runs the polling for a call verification. */
    val handler = Handler(Looper.getMainLooper())
    var phoneVerificationService: PhoneVerificationService? = null
    var verificationCall: Call<VerifyPhoneResponse>? = null
    var verificationCallback: PhoneVerificationCallback? = null

    /** When the current polling started (ms). */
    var callStartTime = 0L

    /** Each verification check's result. */
    val verificationLD = MutableLiveData<Resource<VerifyPhoneResponse>?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        phoneInputView.requestFocus()
        phoneInputView.post(s(this, 7))
        verificationLD.observe(viewLifecycleOwner, SwitchObserver(this, 21))
    }

    /** Checks again in a while whether the call verified the number, until [POLL_TIMEOUT_MS] has passed. */
    fun startVerificationPolling() {
        if (System.currentTimeMillis() - callStartTime > POLL_TIMEOUT_MS) return
        handler.postDelayed({
            val service = phoneVerificationService ?: return@postDelayed
            val callback = verificationCallback ?: return@postDelayed
            verificationLD.value = Resource.loading()
            verificationCall = service.checkVerification(phoneNum, countryId).also { it.enqueue(callback) }
        }, POLL_INTERVAL_MS)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        verificationCall?.cancel()
        super.onDestroyView()
    }

    companion object {
        const val POLL_INTERVAL_MS = 3_000L
        const val POLL_TIMEOUT_MS = 60_000L
    }
}
