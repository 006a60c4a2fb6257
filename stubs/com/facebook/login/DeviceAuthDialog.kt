package com.facebook.login

import androidx.fragment.app.DialogFragment

/** Stands in for Facebook's device-login dialog; there is no Facebook sign-in here. */
open class DeviceAuthDialog : DialogFragment() {
    /** Cancels the device login and closes the dialog (shrunk name gj). */
    fun gj() {
        dismissAllowingStateLoss()
    }
}
