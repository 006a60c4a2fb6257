/*
 * The sheet builds a text field, a submit control and a close snippet in code. submitForm reads
 * the field, reports the text to the listener and then dismisses. The close snippet dismisses
 * without reporting anything.
 */
package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A chat form sheet; its submit button hands the typed answer to [listener] and closes the sheet. */
class ChatFormBottomSheetFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onFormSubmitted(answer: String)
    }

    var listener: Listener? = null
    /**
     * Set in onCreateView and read by submitForm, so it stays null until the view exists.
     */
    var inputView: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        inputView = EditText(inflater.context).also { root.addView(it) }
        TextView(inflater.context).also { root.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 20))
        // The sheet's close button closes it unanswered.
        com.zomato.chatsdk.chatuikit.snippets.CloseButtonSnippetView(inflater.context).also { root.addView(it) }.interaction =
            object : com.zomato.chatsdk.chatuikit.snippets.CloseButtonSnippetView.Interaction {
                override fun onCloseClicked() = dismiss()
            }
        return root
    }

    /**
     * orEmpty means a missing field or an empty one reports "", never null. The listener is told
     * before dismiss, and with no listener set the sheet still closes.
     */
    fun submitForm() {
        listener?.onFormSubmitted(inputView?.text?.toString().orEmpty())
        dismiss()
    }
}
