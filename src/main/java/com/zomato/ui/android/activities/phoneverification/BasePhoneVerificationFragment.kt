package com.zomato.ui.android.activities.phoneverification

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment

/** A page that asks for a phone number to verify; it opens on the number field. */
abstract class BasePhoneVerificationFragment : Fragment() {
    lateinit var phoneInputView: EditText

    val hostActivity: Activity
        get() = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        phoneInputView = EditText(inflater.context)
        return phoneInputView
    }
}
