/*
 * A frame snippet that installs a single click listener at construction, built from itself and a
 * fixed index; its data and listener are plain mutable properties that callers set afterwards.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** A snippet; a tap on it goes to [listener]. */
class HeaderType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onHeaderType3Clicked(data: HeaderSnippetDataType3?)
    }

    /**
     * Nothing in this class writes it; callers assign it directly, and nothing redraws when it
     * changes.
     */
    var data: HeaderSnippetDataType3? = null

    init {
        // Built once, so later changes to data or listener do not replace it.
        setOnClickListener(ButtonClickListener(this, 3))
    }
}

/** The snippet's data. */
class HeaderSnippetDataType3 : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
