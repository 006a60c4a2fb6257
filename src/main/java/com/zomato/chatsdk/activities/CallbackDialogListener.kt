/*
 * Works like the cancel listener: a positive tap asks the callback page's view model for a restart
 * of type RESTART, and both buttons then dismiss the dialog.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.viewmodels.CallbackActivityVM

/** The restart-callback confirmation: its positive button restarts the callback. */
class CallbackDialogListener(private val activity: CallbackActivity) : ChatSDKDialogFragment.DialogListener {
    override fun onPositiveButtonClicked(dialog: ChatSDKDialogFragment) {
        // With no view model on the page, no restart is asked for, yet the dialog still closes.
        activity.viewModel?.restartCallback(CallbackActivityVM.RestartCallbackType.RESTART)
        dialog.dismiss()
    }

    override fun onNeutralButtonClicked(dialog: ChatSDKDialogFragment) {
        dialog.dismiss()
    }
}
