/*
 * A frame whose whole area is clickable, with its click listener set once in init. The data and
 * listener are public vars, so they can be set or replaced after construction without setting the
 * click again.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A snippet; a tap on it goes to [listener]. */
class TextSnippetType16 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onTextSnippetType16Clicked(clickAction: ActionItemData?)
    }

    var data: TextSnippetDataType16? = null

    init {
        setOnClickListener(ButtonClickListener(this, 20))
    }
}

/** The snippet's data. */
class TextSnippetDataType16(val clickAction: ActionItemData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
