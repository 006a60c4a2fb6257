package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.subscription.view.MultiTargetClickListener

/** Updating the phone or email of a 2FA account; "continue" hands the new contact to the host. */
class UpdateContact2FAFragment : Fragment() {

    /** The host that verifies the new contact. */
    interface Listener {
        fun onContactEntered(contact: String)
    }

    var contactInput: EditText? = null
    var continueButton: View? = null

    /** The page's views: the contact field. */
    class Binding(val inputField: EditText)

    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val input = EditText(inflater.context)
        val button = View(inflater.context).also { it.setOnClickListener(MultiTargetClickListener(this, 4)) }
        contactInput = input
        binding = Binding(input)
        continueButton = button
        return LinearLayout(inflater.context).apply { addView(input); addView(button) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The keyboard comes up for the contact field once the page is shown.
        view.post(androidx.camera.core.i1(this, 4))
    }

    companion object {
        /** A non-blank contact goes to the host. */
        @JvmStatic
        fun onContinueClicked(fragment: UpdateContact2FAFragment) {
            val contact = fragment.contactInput?.text?.toString()?.trim().orEmpty()
            if (contact.isNotEmpty()) (fragment.activity as? Listener)?.onContactEntered(contact)
        }
    }
}
