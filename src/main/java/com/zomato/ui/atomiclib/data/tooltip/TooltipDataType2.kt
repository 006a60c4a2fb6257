package com.zomato.ui.atomiclib.data.tooltip

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tooltip with a text and the action its tap starts. */
class TooltipDataType2(val title: TextData? = null, val actionItemData: ActionItemData? = null) : Serializable
