package com.zomato.chatsdk.activities

import androidx.fragment.app.DialogFragment

/** Asks the chat user to pick an action; cancelling reports no action. */
class ActionInputBottomSheetFragmentType1 : DialogFragment() {
    interface Interaction {
        fun onActionInputResult(result: Any?)

        /** A button of the sheet was tapped with [clickAction]. */
        fun onButtonClicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?) {}

        /** One of the sheet's actions was picked. */
        fun onActionSelected(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) {}
    }

    @Suppress("UNCHECKED_CAST")
    val buttons: List<com.zomato.chatsdk.chatuikit.data.ActionableButton>
        get() = arguments?.getSerializable(ARG_BUTTONS) as? List<com.zomato.chatsdk.chatuikit.data.ActionableButton> ?: emptyList()

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        val root = android.widget.LinearLayout(inflater.context).apply { orientation = android.widget.LinearLayout.VERTICAL }
        buttons.forEach { button ->
            root.addView(android.widget.Button(inflater.context).apply {
                text = button.text
                setOnClickListener(com.application.zomato.login.MultiClickListener(9, this@ActionInputBottomSheetFragmentType1, button))
            })
        }
        // The sheet's bottom button (argument "bottom_button") hands its action on and closes the sheet.
        (arguments?.getSerializable(ARG_BOTTOM_BUTTON) as? com.zomato.ui.atomiclib.data.button.ButtonData)?.let { data ->
            root.addView(android.widget.Button(inflater.context).apply {
                text = data.text
                setOnClickListener(com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher(6, data, this@ActionInputBottomSheetFragmentType1))
            })
        }
        // Cancel reports no action.
        root.addView(android.widget.TextView(inflater.context).apply { setOnClickListener(com.application.zomato.loginConsent.ClickDispatcher(this@ActionInputBottomSheetFragmentType1, 16)) })
        return root
    }

    companion object {
        const val ARG_BUTTONS = "buttons"
        const val ARG_BOTTOM_BUTTON = "bottom_button"
    }

    var interaction: Interaction? = null
}
