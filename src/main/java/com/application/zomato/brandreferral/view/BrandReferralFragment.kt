package com.application.zomato.brandreferral.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment

/** The brand referral page; its buttons sit in [containerLayout], each in a frame with its loader. */
class BrandReferralFragment : Fragment() {
    var containerLayout: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }.also { containerLayout = it }
}
