package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A pill of an image-text snippet: its text and the action its tap starts. */
class CustomTagData(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable
