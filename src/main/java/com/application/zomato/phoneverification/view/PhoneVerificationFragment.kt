package com.application.zomato.phoneverification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener

/** Asks the user to verify their phone number. */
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
        primaryButton = Button(inflater.context)
        primaryButton.setOnClickListener(MultiActionClickListener(this, 2))
        return primaryButton
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toastLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 2))
    }

    companion object
}
