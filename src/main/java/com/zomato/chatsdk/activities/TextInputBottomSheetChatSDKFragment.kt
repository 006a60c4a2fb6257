/*
 * The dialog lays out a text field and two controls in code. It hands its single result to
 * whichever Interaction the caller set before showing it.
 */
package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.loginConsent.ClickDispatcher

/** Asks the chat user for text; cancelling reports no text. */
class TextInputBottomSheetChatSDKFragment : DialogFragment() {
    interface Interaction {
        fun onTextInputResult(result: String?)
    }

    var interaction: Interaction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        val input = EditText(inflater.context).also { root.addView(it) }
        // Done reports the typed text; cancel reports none.
        TextView(inflater.context).also { root.addView(it) }.setOnClickListener {
            // The text is passed even when it is empty, so the caller decides what blank means.
            // With no interaction set, the report is skipped but the dialog still dismisses.
            interaction?.onTextInputResult(input.text.toString())
            dismiss()
        }
        TextView(inflater.context).also { root.addView(it) }.setOnClickListener(ClickDispatcher(this, 17))
        return root
    }
}
