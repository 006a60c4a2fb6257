/*
 * Either button dismisses the dialog; only the positive one first goes to the callback page's view
 * model, which does the cancelling.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment

/** The cancel-callback confirmation: its positive button cancels the callback. */
class CallbackCancelDialogListener(private val activity: CallbackActivity) : ChatSDKDialogFragment.DialogListener {
    override fun onPositiveButtonClicked(dialog: ChatSDKDialogFragment) {
        // With no view model on the page yet, nothing is cancelled but the dialog still closes.
        activity.viewModel?.cancelCallback()
        dialog.dismiss()
    }

    override fun onNeutralButtonClicked(dialog: ChatSDKDialogFragment) {
        dialog.dismiss()
    }
}
