/*
 * Builds a dialog in code from the ButtonData stored in its arguments under ARG_BUTTON: a button
 * carrying that data's text, with a close view below it in one column.
 */
package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.artSized

/** Asks to rate the delivery partner; its button carries out its action and closes the sheet. */
class RiderRatingBottomSheet : DialogFragment() {

    var button: ZButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val zButton = ZButton(inflater.context)
        button = zButton
        (arguments?.getSerializable(ARG_BUTTON) as? ButtonData)?.let {
            zButton.text = it.text
            zButton.setOnClickListener(MultiActionClickListener(13, this, it))
        }
        val close = View(inflater.context).also { it.setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this, 22)); it.artSized(com.application.zomato.R.drawable.placeholder_close) }
        return com.zomato.ui.atomiclib.utils.column(zButton, close)
    }

    companion object {
        /**
         * This is the argument key under which the caller has to put a serializable ButtonData
         * before the sheet is shown.
         */
        const val ARG_BUTTON = "button"

        @JvmStatic
        fun onButtonClicked(sheet: RiderRatingBottomSheet, button: ButtonData) {
            // The action is resolved against the sheet's activity, which is null when the sheet is
            // not attached. The sheet is dismissed only after resolving.
            ActionItemResolver.resolve(button.clickAction, sheet.activity)
            sheet.dismiss()
        }
    }
}
