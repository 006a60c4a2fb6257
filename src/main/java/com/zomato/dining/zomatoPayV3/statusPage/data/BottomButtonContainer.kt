/*
 * A Gson-mapped bottom button for the status page, holding its text, title, image, click action
 * and tracking rows, and Serializable so it can be stored with the page data.
 */
package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import java.io.Serializable

/** The status page's bottom button: its text, action and tracking rows. */
class BottomButtonContainer(
    @SerializedName("text") val text: TextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @SerializedName("tracking_data") val trackingDataList: List<TrackingData>? = null,
    @SerializedName("image") val image: com.zomato.ui.atomiclib.data.image.ImageData? = null,
    @SerializedName("title") val title: TextData? = null,
) : TrackingDataHolder, Serializable {
    /**
     * Click tracking is never turned off for this button.
     */
    override fun disableClickTracking(): Boolean = false

    /**
     * The tracking data is built from the list only when one was sent; a missing list gives null.
     */
    override fun getTrackingData(): BaseTrackingData? = trackingDataList?.let { BaseTrackingData.fromList(it) }
}
