package com.application.zomato.phoneverification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel

/** The OTP entry page: its text button and its "try other login methods" link. */
class OTPVerificationFragment : Fragment() {

    fun getOtpViewModel(): OTPVerificationViewModel = ViewModelProvider(this).get(OTPVerificationViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        TextView(inflater.context).also { root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 2))
        TextView(inflater.context).also { root.addView(it) }.setOnClickListener(SwitchingClickListener(this, 3))
        // The action button, and the "go back to login" link.
        TextView(inflater.context).also { root.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 2))
        TextView(inflater.context).also { root.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 3))
        return root
    }
}
