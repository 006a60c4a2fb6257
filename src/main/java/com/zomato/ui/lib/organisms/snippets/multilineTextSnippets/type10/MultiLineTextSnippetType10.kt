/*
 * A clickable frame for a type-10 multi-line text snippet. Its click handler is a
 * ButtonClickListener built from this view and the number 16, and it is set only once. The host
 * may change listener and item at any time after that.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** A snippet; a tap on it goes to [listener]. */
class MultiLineTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onMultiLineTextSnippetType10Clicked(item: MultiLineTextSnippetDataType10?)
    }

    /**
     * Null until the host sets it; nothing in this view writes it.
     */
    var item: MultiLineTextSnippetDataType10? = null

    init {
        setOnClickListener(ButtonClickListener(this, 16))
    }
}

/** The snippet's data. */
class MultiLineTextSnippetDataType10 : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
