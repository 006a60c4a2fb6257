package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/**
 * A screenshot action: whether the captured view is shared, with which message and tracking, and
 * the action to run when nothing can be captured.
 */
data class ScreenshotActionData(
    @Expose @SerializedName("should_share") val shouldShare: Boolean = false,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("tracking_data") val trackingDataList: List<TrackingData>? = null,
    @Expose @SerializedName("failure_action") val failureActionItemData: ActionItemData? = null,
) : Serializable
