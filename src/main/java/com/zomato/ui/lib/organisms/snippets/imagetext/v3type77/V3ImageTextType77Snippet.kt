/*
 * Holds a clickable frame for a v3 type-77 image-text snippet. Taps go to a ButtonClickListener
 * built from this view and the number 14 rather than from the listener itself. The host can
 * therefore set [listener] and [data] after construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A snippet; a tap on it goes to [listener]. */
class V3ImageTextType77Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onV3ImageTextSnippetType77Clicked(clickAction: ActionItemData?)
    }

    /**
     * Null until the host sets it; nothing in this view writes it.
     */
    var data: V3ImageTextSnippetDataType77? = null

    init {
        setOnClickListener(ButtonClickListener(this, 14))
    }
}

/** The snippet's data. */
class V3ImageTextSnippetDataType77(val clickAction: ActionItemData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
