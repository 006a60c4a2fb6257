package com.zomato.chatsdk.activities

import androidx.fragment.app.DialogFragment

/** Asks the chat user to pick an action; cancelling reports no action. */
class ActionInputBottomSheetFragmentType1 : DialogFragment() {
    interface Interaction {
        fun onActionInputResult(result: Any?)
    }

    var interaction: Interaction? = null
}
