package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A server-sent alert: its title, message and the button that closes it. */
open class AlertData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("message") val message: TextData? = null,
    @SerializedName("positive_action") val positiveAction: ButtonData? = null,
) : Serializable
