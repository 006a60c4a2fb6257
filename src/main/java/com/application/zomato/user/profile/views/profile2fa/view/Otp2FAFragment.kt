/*
 * On a first creation it asks the server to send a code to the contact in its arguments and keeps
 * the action the answer carries. That action survives recreation as JSON in the saved state. The
 * action button resolves whichever action is held at the moment of the tap.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.SwitchRunnable
import androidx.fragment.app.Fragment
import com.application.zomato.app.answerOrNullOnMain
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Asks for the one-time code of two-factor sign-in; the keyboard opens on the code field once it is laid out.
 * Its action button carries out the page's action.
 */
class Otp2FAFragment : Fragment() {
    class Binding(val root: FrameLayout, val otpEditText: EditText)

    var binding: Binding? = null
    /**
     * Null until the send answer arrives or the saved state restores it.
     */
    var actionItemData: ActionItemData? = null

    /** The code's sending as the server answers it: the action that checks the code. */
    class OtpResponse(@com.google.gson.annotations.SerializedName("action") val action: ActionItemData? = null)

    /** Sending the code to the new contact on the app's network client. */
    interface OtpService {
        @retrofit2.http.FormUrlEncoded
        @retrofit2.http.POST("user/2fa/send_otp")
        fun sendOtp(@retrofit2.http.Field("contact") contact: String?): retrofit2.Call<OtpResponse>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val otp = EditText(inflater.context)
        root.addView(otp)
        binding = Binding(root, otp)
        TextView(inflater.context).also { root.addView(it) }.setOnClickListener(SwitchingClickListener(this, 7))
        // The back arrow.
        android.widget.ImageView(inflater.context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_close); root.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 4))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(SwitchRunnable(this, 5))
        // Restoring here means a recreated page reuses the saved action rather than sending a
        // second code.
        savedInstanceState?.getString(STATE_ACTION)?.let { actionItemData = com.zomato.ui.lib.snippets.ServedTypes.gson.fromJson(it, ActionItemData::class.java) }
        // Only a fresh page sends the code; a null answer leaves the held action as it was.
        if (savedInstanceState == null) com.zomato.commons.network.retrofit.RetrofitHelper.getService(OtpService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .sendOtp(arguments?.getString(ARG_CONTACT)).answerOrNullOnMain { answer -> answer?.let { actionItemData = it.action } }
    }

    companion object {
        /**
         * Argument key for the contact the code goes to; a missing argument sends a null contact.
         */
        const val ARG_CONTACT = "contact"
        private const val STATE_ACTION = "otp_action"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when no action is held, so a later restore leaves the field null.
        actionItemData?.let { outState.putString(STATE_ACTION, com.zomato.ui.lib.snippets.ServedTypes.gson.toJson(it)) }
    }

    fun handleActionClick() {
        ActionItemResolver.resolve(actionItemData, context)
    }
}
