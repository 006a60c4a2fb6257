package com.zomato.chatsdk.activities

import androidx.fragment.app.DialogFragment

/** Asks the chat user for text; cancelling reports no text. */
class TextInputBottomSheetChatSDKFragment : DialogFragment() {
    interface Interaction {
        fun onTextInputResult(result: String?)
    }

    var interaction: Interaction? = null
}
