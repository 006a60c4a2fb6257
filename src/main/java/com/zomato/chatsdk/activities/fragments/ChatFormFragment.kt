package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.application.zomato.faq.views.DispatchingClickListener
import com.zomato.chatsdk.viewmodels.ChatFormViewModel

/** A form inside the chat; its submit button sends the answers with the form's payload. */
class ChatFormFragment : Fragment() {

    var chatViewModel: ChatFormViewModel? = null

    /** The answers so far, by field id. */
    val formResponses = HashMap<String, String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val submit = Button(requireContext()).also { it.setText(com.application.zomato.R.string.submit) }
        submit.setOnClickListener(DispatchingClickListener(this, 24))
        return submit
    }
}
