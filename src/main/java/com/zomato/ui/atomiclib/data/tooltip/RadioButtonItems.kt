package com.zomato.ui.atomiclib.data.tooltip

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** One choice of a tooltip's radio group. */
class RadioButtonItems(var id: String? = null, var text: String? = null, var clickAction: ActionItemData? = null) : Serializable
