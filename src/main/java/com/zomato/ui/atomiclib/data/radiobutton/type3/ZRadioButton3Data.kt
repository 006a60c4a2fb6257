package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A radio button of a type-3 group: its id, text and action. */
class ZRadioButton3Data(val id: String? = null, val text: String? = null, val clickAction: ActionItemData? = null) : Serializable
