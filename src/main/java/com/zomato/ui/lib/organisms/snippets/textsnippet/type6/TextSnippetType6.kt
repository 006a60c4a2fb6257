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
}
