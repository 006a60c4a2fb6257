package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A chat button: its text and the action it picks. */
class ActionableButton(val text: String? = null, private val action: ActionItemData? = null) : Serializable {
    fun getAction(): ActionItemData? = action
}
