package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A button of a generic action sheet. */
class ActionSheetButtonData(val text: String? = null, private val clickAction: ActionItemData? = null) : Serializable {
    fun getClickAction(): ActionItemData? = clickAction
}
