package com.application.zomato.phoneverification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener

/** Asks the user to verify their phone number; once the code is sent, the OTP screen opens. */
class PhoneVerificationFragment : Fragment() {

    lateinit var primaryButton: Button

    /** The country picked for the number; unset until one is picked. */
    val countryId = androidx.lifecycle.MutableLiveData<Int>()

    /** A message to show as a toast. */
    val toastLD = androidx.lifecycle.MutableLiveData<String?>()

    /** A tap on the country selector. */
    val countryTapLD = androidx.lifecycle.MutableLiveData<Unit>()

    fun getViewModel(): PhoneVerificationViewModel = ViewModelProvider(this).get(PhoneVerificationViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        primaryButton = Button(inflater.context).also { it.setText(com.application.zomato.R.string.send_code) }
        primaryButton.setOnClickListener(MultiActionClickListener(this, 2))
        // The country selector before the number.
        val countrySelector = android.widget.TextView(inflater.context).apply { setOnClickListener { countryTapLD.value = Unit } }
        return android.widget.LinearLayout(inflater.context).apply {
            addView(countrySelector)
            addView(primaryButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toastLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 2))
        countryTapLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 3))
        // Once the code is sent, the OTP screen takes it.
        getViewModel().codeRequestedLD.observe(viewLifecycleOwner) { if (it) { getViewModel().codeRequestedLD.value = false; startActivity(android.content.Intent(requireContext(), OTPVerificationActivity::class.java)) } }
        // The server's message shows as a toast; a sent code opens the OTP screen.
        // A result already handled before this view was created is not handled again.
        val handledSendCode = getViewModel().sendCodeLD.value
        getViewModel().sendCodeLD.observe(viewLifecycleOwner) {
            if (it === handledSendCode) return@observe
            it.data?.message?.let { message -> toastLD.value = message }
            if (it.status == com.zomato.commons.network.Resource.Status.SUCCESS) getViewModel().codeRequestedLD.value = true
        }
    }

    companion object
}
