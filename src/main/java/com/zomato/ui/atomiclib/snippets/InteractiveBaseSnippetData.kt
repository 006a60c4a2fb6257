package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tappable snippet's common data: texts, border, its actions, and whether it can be used. */
abstract class InteractiveBaseSnippetData : Serializable {
    abstract val borderColor: ColorData?
    abstract val titleData: TextData?
    abstract val subtitleData: TextData?
    abstract val isInactive: Boolean?
    abstract val clickAction: ActionItemData?
    abstract val secondaryClickActions: List<ActionItemData>?
    abstract val shouldRemoveStateListAnimator: Boolean
}
