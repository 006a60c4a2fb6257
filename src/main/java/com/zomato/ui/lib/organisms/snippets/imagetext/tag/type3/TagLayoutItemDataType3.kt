package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One tag of a tag row: its text and the action its tap starts. */
class TagLayoutItemDataType3(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable
