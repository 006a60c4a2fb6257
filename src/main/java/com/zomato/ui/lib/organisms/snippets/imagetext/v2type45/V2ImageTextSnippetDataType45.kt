package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet with a tappable top container. */
class V2ImageTextSnippetDataType45(val topContainer: TopContainer? = null) : UniversalRvData, Serializable {

    /** The top row: its title and the tracking rows of its tap. */
    class TopContainer(
        val title: TextData? = null,
        val trackingDataList: List<TrackingData>? = null,
        val isTrackingDisabled: Boolean? = null,
    ) : TrackingDataHolder, Serializable {
        override fun getTrackingData(): BaseTrackingData? = trackingDataList?.let { BaseTrackingData.fromList(it) }
        override fun disableClickTracking(): Boolean = isTrackingDisabled == true
    }
}
