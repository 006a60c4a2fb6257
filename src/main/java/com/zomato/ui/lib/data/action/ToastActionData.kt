package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** An action that shows a toast with [title]'s text. */
class ToastActionData(@SerializedName("title") val title: TextData? = null) : Serializable
