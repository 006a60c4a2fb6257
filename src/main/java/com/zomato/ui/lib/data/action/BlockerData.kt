package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import java.io.Serializable

/** A blocker of the tracking page by its type: a tooltip, an alert, an app-rating or notification-permission ask, or an action. */
class BlockerData(
    @SerializedName("type") var type: BlockerType? = null,
    @SerializedName("tooltip") var tooltip: TooltipActionData? = null,
    @SerializedName("alert") var alert: AlertActionData? = null,
    @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : Serializable

enum class BlockerType {
    @SerializedName("tooltip") TOOLTIP,
    @SerializedName("alert") ALERT,
    @SerializedName("app_rating") APP_RATING,
    @SerializedName("notification_permission") NOTIFICATION_PERMISSION,
    @SerializedName("click_action") CLICK_ACTION,
}
