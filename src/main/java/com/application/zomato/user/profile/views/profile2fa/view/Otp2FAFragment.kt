package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The two-factor OTP page; its action button carries out the page's action. */
class Otp2FAFragment : Fragment() {

    var actionItemData: ActionItemData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setOnClickListener(SwitchingClickListener(this@Otp2FAFragment, 7)) }

    fun handleActionClick() {
        ActionItemResolver.resolve(actionItemData, context)
    }
}
