package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A text snippet of type 10: its text and tap action. */
class TextSnippetType10Data(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable
