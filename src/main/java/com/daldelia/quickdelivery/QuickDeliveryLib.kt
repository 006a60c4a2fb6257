package com.daldelia.quickdelivery

import android.app.Activity
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType

/** The quick-delivery library's entry: the app's communicator. */
object QuickDeliveryLib {

    interface Communicator {
        fun openAddressSelection(activity: Activity, source: AddressSelectionType)
    }

    /** The host app's side of the library's screens: hears that the feed was pulled to refresh. */
    interface Delegate {
        fun onRefresh()
    }

    private var communicator: Communicator? = null
    private var delegate: Delegate? = null

    @JvmStatic
    fun init(communicator: Communicator) {
        this.communicator = communicator
    }

    @JvmStatic
    fun setDelegate(delegate: Delegate) {
        this.delegate = delegate
    }

    @JvmStatic
    fun getDelegate(): Delegate = delegate ?: throw IllegalStateException("QuickDeliveryLib is not initialised")

    @JvmStatic
    fun getCommunicator(): Communicator = communicator ?: throw IllegalStateException("QuickDeliveryLib is not initialised")
}
