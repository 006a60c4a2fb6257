package com.google.android.gms.measurement.internal


/** Holds the app's communicator for the libraries (a merged holder of the app). */
object f_2 {

    interface Communicator {
        fun onAppLanguageChanged()

        /** A cart saved on the device changed. */
        fun onSavedCartUpdated(cartId: String)
    }

    @JvmField
    var d: Communicator? = null
}
