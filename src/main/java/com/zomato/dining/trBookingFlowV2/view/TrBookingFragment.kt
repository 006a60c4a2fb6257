package com.zomato.dining.trBookingFlowV2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment

/** The table booking page; its cross goes to the booking's callback, or leaves the page. */
class TrBookingFragment : Fragment() {

    /** The booking flow's host. */
    interface BookingResultCallback {
        fun onCloseClicked()
    }

    val bookingCallback: BookingResultCallback?
        get() = (parentFragment as? BookingResultCallback) ?: (activity as? BookingResultCallback)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this@TrBookingFragment, 25)) }
}
