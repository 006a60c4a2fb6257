/*
 * Shows a dialog whose only content is an OK button, whose taps go to a shared click listener
 * built with this fragment; the dialog is kept in closedDialog as well as returned.
 */
package com.library.zomato.ordering.order

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.application.zomato.faq.views.DispatchingClickListener

/** Tells the user the restaurant has stopped delivering; its button leaves the menu. */
class DeliveryClosedDialogFragment : DialogFragment() {

    interface MenuListener {
        fun onDeliveryClosed()
    }

    var menuListener: MenuListener? = null
    var isActionTaken = false
    var closedDialog: Dialog? = null

    val hostActivity: Activity?
        get() = activity

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // The label is read from string resources, so it follows the app's locale.
        val button = Button(requireContext()).also { it.setText(com.application.zomato.R.string.ok) }
        button.setOnClickListener(DispatchingClickListener(this, 19))
        dialog.setContentView(button)
        closedDialog = dialog
        return dialog
    }
}
