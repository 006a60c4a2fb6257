package com.library.zomato.ordering.preferences.view

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/** The user-preference sheet; closing it closes the screen that hosts it. */
class UserPreferenceBottomSheetFragment : DialogFragment() {
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }
}
