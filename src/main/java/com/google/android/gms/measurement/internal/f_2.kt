package com.google.android.gms.measurement.internal


/** Holds the app's communicator for the libraries (a merged holder of the app). */
object f_2 {

    interface Communicator {
        fun onAppLanguageChanged()
    }

    @JvmField
    var d: Communicator? = null
}
