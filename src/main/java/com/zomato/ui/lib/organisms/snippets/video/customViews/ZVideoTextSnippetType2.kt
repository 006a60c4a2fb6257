package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A video with a restaurant's text; a tap opens the restaurant's deeplink through [listener] and is tracked. */
class ZVideoTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun fireDeeplink(url: String)
        fun sendTracking(trackingDataList: List<TrackingData>?, cleverTapTrackingDataList: List<TrackingData>?)
    }

    var data: ZVideoTextSnippetDataType2? = null

    init {
        setOnClickListener(ClickDispatchListener(this, 23))
    }
}

/** The snippet's data: its restaurant and tracking rows. */
class ZVideoTextSnippetDataType2(
    val restaurant: Restaurant? = null,
    val trackingDataList: List<TrackingData>? = null,
    val cleverTapTrackingDataList: List<TrackingData>? = null,
) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    class Restaurant(val clickAction: ActionItemData? = null) : java.io.Serializable
}
