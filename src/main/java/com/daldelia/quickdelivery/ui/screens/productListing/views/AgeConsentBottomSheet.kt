package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.faq.views.DispatchingClickListener

/** Asks for age consent; its terms link opens the terms page. */
class AgeConsentBottomSheet : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val terms = TextView(requireContext())
        terms.setOnClickListener(DispatchingClickListener(this, 9))
        return terms
    }
}
