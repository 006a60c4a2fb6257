package com.calvizo.calvizoCommonsKit.base.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The order page's cancel-order countdown: its text, the cancel button and the action a tap on the snippet starts. */
class CancelOrderTimerData(
    @com.google.gson.annotations.SerializedName("title") val title: TextData? = null,
    @com.google.gson.annotations.SerializedName("button") val button: ButtonData? = null,
    @com.google.gson.annotations.SerializedName("click_action") val clickAction: ActionItemData? = null,
) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable
