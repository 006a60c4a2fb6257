package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A row of an open type 10 accordion: its title and tap action. */
class AccordionSnippetDataType10ExpandedContainerItemData(
    val title: TextData? = null,
    val clickAction: ActionItemData? = null,
) : Serializable
