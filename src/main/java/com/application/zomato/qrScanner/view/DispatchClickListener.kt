package com.application.zomato.qrScanner.view

import android.view.View
import androidx.fragment.app.DialogFragment

/** Click listener shared by several screens; [kind] selects the branch run on [target]. */
class DispatchClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // A sheet's close button closes the sheet.
            14 -> (target as DialogFragment).dismiss()
        }
    }
}
