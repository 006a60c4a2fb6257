package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.SwitchRunnable
import androidx.fragment.app.Fragment

/** Asks for the one-time code of two-factor sign-in; the keyboard opens on the code field once it is laid out. */
class Otp2FAFragment : Fragment() {
    class Binding(val root: FrameLayout, val otpEditText: EditText)

    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val otp = EditText(inflater.context)
        root.addView(otp)
        binding = Binding(root, otp)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(SwitchRunnable(this, 5))
    }
}
