package com.facebook.login

import androidx.fragment.app.DialogFragment

/** Stands in for Facebook's device-login dialog; there is no Facebook sign-in here. */
open class DeviceAuthDialog : DialogFragment() {
    /** Cancels the device login and closes the dialog (shrunk name gj). */
    fun gj() {
        dismissAllowingStateLoss()
    }

    /** Times the device login was polled for (shrunk name jj); no Facebook server answers here. */
    var polls = 0
        private set

    /** Polls whether the device login was confirmed (shrunk name jj). */
    fun jj() {
        polls++
    }
}
