package com.application.zomato.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The home tabs' search header: its curtain and what its toggle does. */
data class SearchHeaderData(
    @SerializedName("curtain_data") val curtainData: CurtainData? = null,
    @SerializedName("toggle_action") val toggleAction: ActionItemData? = null,
) : Serializable

/** The curtain over the search header, and what runs once it is hidden. */
data class CurtainData(
    @SerializedName("on_hide_success_action") val onHideSuccessAction: ActionItemData? = null,
) : Serializable
