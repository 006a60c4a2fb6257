package com.application.zomato.red.thankyoupage

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import java.io.Serializable

/** The gold thank-you page's two buttons. */
class GoldThankYouModel(val actionButton: ActionButton? = null, val actionButton2: ActionButton? = null) : Serializable {
    /** A button that opens a deeplink; its taps are tracked. */
    class ActionButton(val text: String? = null, val deeplink: String? = null, val trackingDataList: List<TrackingData>? = null) :
        TrackingDataHolder, Serializable {
        override fun getTrackingData(): BaseTrackingData? = trackingDataList?.let { BaseTrackingData.fromList(it) }
    }
}
