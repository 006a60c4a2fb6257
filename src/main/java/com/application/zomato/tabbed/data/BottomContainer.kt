package com.application.zomato.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The side menu header's bottom strip; a tap posts its click action. */
data class BottomContainer(@SerializedName("click_action") val clickAction: ActionItemData? = null) : Serializable
