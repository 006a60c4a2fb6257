package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A toast with a message and an optional button whose action runs when tapped. */
class ToastType2ActionData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("button") val button: ButtonData? = null,
) : Serializable
