package com.zomato.ui.lib.organisms.snippets.accordion.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A type 10 accordion; taps on its open rows go to [listener]. */
class AccordionSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: Listener? = null,
) : LinearLayout(context, attrs) {
    interface Listener {
        fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData)
    }
}
