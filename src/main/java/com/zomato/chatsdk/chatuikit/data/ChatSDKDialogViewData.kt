package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** What a chat dialog shows: image, title, subtitle, its two actions and whether it blocks dismissal. */
data class ChatSDKDialogViewData(
    val image: String?,
    val title: String?,
    val subtitle: String?,
    val positiveAction: ButtonData?,
    val neutralAction: ButtonData?,
    val isBlocking: Boolean,
) : Serializable
