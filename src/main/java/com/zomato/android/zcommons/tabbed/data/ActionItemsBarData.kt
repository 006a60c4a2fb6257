package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of action items (bookmark, share...), each with the action its tap runs. */
data class ActionItemsBarData(@SerializedName("items") val actionItemsData: List<ActionBarItemData>? = null) : UniversalRvData, Serializable {
    data class ActionBarItemData(@SerializedName("click_action") val clickAction: ActionItemData? = null) : Serializable
}
