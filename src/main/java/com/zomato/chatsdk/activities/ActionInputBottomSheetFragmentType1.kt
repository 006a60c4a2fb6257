package com.zomato.chatsdk.activities

import androidx.fragment.app.DialogFragment

/** Asks the chat user to pick an action; cancelling reports no action. */
class ActionInputBottomSheetFragmentType1 : DialogFragment() {
    interface Interaction {
        fun onActionInputResult(result: Any?)

        /** A button of the sheet was tapped with [clickAction]. */
        fun onButtonClicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?) {}
    }

    var interaction: Interaction? = null
}
