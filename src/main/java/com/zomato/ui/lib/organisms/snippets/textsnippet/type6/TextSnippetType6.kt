/*
 * Lays out a vertical column with one plain TextView per type-10 text, each labelled with the
 * text's title and given a click listener that carries that item.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A text snippet of type 6; taps on its type 10 texts go to [listener]. */
class TextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: Listener? = null,
) : LinearLayout(context, attrs) {
    interface Listener {
        fun onTextSnippetType10Clicked(data: TextSnippetType10Data)
    }

    /** The snippet's row: its texts. */
    class Data(val texts: List<TextSnippetType10Data>? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    init {
        orientation = VERTICAL
    }

    fun setData(data: Data?) {
        // Clearing first makes each setData a full rebuild, so null data or a null list leaves the
        // column empty.
        removeAllViews()
        data?.texts?.forEach { item ->
            addView(android.widget.TextView(context).apply {
                text = item.title?.text
                setOnClickListener(com.application.zomato.tabbed.home.TaggedClickListener(15, this@TextSnippetType6, item))
            })
        }
    }
}
