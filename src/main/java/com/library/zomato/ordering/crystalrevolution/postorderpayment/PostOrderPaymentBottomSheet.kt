package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.application.zomato.faq.views.DispatchingClickListener

/** Offers to pay after the order; its close button dismisses it. */
class PostOrderPaymentBottomSheet : DialogFragment() {

    interface Listener {
        fun onDismissClicked()
        /** The user asked to try the payment again. */
        fun retryPayment() {}
    }

    var listener: Listener? = null
    var isActionTaken = false
    var retryClicked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val close = ImageView(requireContext())
        close.setOnClickListener(DispatchingClickListener(this, 10))
        return close
    }
}
