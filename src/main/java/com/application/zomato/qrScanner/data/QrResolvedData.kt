package com.application.zomato.qrScanner.data

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import java.io.Serializable

/** The server's answer to a scanned code: the action it leads to, or a blocker explaining why not. */
class QrResolvedData(
    @SerializedName("action_data") val actionData: ActionItemData? = null,
    @SerializedName("blocker_data") val blockerData: BlockerData? = null,
    @SerializedName("tracking_data") private val trackingData: BaseTrackingData? = null,
) : Serializable, TrackingDataHolder {
    override fun getTrackingData(): BaseTrackingData? = trackingData

    /** A blocker shown as a bottom sheet. */
    class BlockerData(@SerializedName("bottom_sheet") val bottomSheet: BottomSheet? = null) : Serializable

    class BottomSheet(
        @SerializedName("title") val title: TextData? = null,
        @SerializedName("subtitle") val subtitle: TextData? = null,
        @SerializedName("button") val button: ButtonData? = null,
    ) : Serializable
}

/** Why a scanned code could not be resolved: a bottom sheet to show, or a message. */
class ZQRResolvingFailedData(
    val bottomSheetData: ZDineBottomSheetData? = null,
    val message: String? = null,
) : Serializable
