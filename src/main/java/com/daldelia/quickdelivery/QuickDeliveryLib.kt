package com.daldelia.quickdelivery

import android.app.Activity
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType

/** The quick-delivery library's entry: the app's communicator. */
object QuickDeliveryLib {

    interface Communicator {
        fun openAddressSelection(activity: Activity, source: AddressSelectionType)
    }

    private var communicator: Communicator? = null

    @JvmStatic
    fun init(communicator: Communicator) {
        this.communicator = communicator
    }

    @JvmStatic
    fun getCommunicator(): Communicator = communicator ?: throw IllegalStateException("QuickDeliveryLib is not initialised")
}
