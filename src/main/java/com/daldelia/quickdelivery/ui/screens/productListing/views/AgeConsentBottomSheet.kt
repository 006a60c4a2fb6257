package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.library.zomato.ordering.analytics.OrderingTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.application.zomato.faq.views.DispatchingClickListener

/** Asks for age consent; its terms link opens the terms page, its decline button runs the "negative" actions. */
class AgeConsentBottomSheet : CalvizoDialogFragment() {
    /** The sheet's data: the actions each answer ("positive", "negative") triggers. */
    data class AgeConsentData(val triggerActions: Map<String, List<ActionItemData>>? = null)

    val actionData = MutableLiveData<AgeConsentData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val terms = TextView(requireContext())
        terms.setOnClickListener(DispatchingClickListener(this, 9))
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(closeButton())
            addView(terms)
            addView(TextView(context).apply {
                id = R.id.qd_age_consent_decline
                setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this@AgeConsentBottomSheet, 6))
            })
        }
    }

    companion object {
        /** Tracks a tap on the sheet's [buttonType] button. */
        @JvmStatic
        fun trackButtonClick(buttonType: String) {
            OrderingTracker.trackEvent("age_consent_button_click", buttonType, null, null)
        }
    }
}
