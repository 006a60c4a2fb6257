package com.zomato.ui.atomiclib.uitracking

import java.io.Serializable

/** The tracking payload a view or event sends. */
open class BaseTrackingData(val trackingData: Any? = null) : Serializable {
    companion object {
        /** Wraps tracking data from a response; a null payload gives an empty object. */
        @JvmStatic
        fun getBaseTrackingDataObject(data: Any?): BaseTrackingData = BaseTrackingData(data)
    }
}
