package com.zomato.ui.lib.organisms.snippets.accordion.type12

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** An accordion's rows. */
class AccordionSnippetDataType12(val items: List<AccordionSnippetDataType12Item>? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    /** One row: its text and the action its tap starts. */
    class AccordionSnippetDataType12Item(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable
}
