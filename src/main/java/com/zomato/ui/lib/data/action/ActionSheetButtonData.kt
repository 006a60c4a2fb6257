/*
 * Holds a sheet button's text and its click action, and can be used as a list row; the action is
 * private and is read only through getClickAction.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A button of a generic action sheet. */
class ActionSheetButtonData(val text: String? = null, private val clickAction: ActionItemData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    fun getClickAction(): ActionItemData? = clickAction
}
