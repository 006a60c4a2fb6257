/*
 * An accordion frame layout whose interaction starts as a do-nothing object, so the field is never
 * null; the click listener is attached in init from this view, and currentData holds whatever row
 * was last assigned.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.loginConsent.ClickDispatcher

/** An accordion; tapping it asks [interaction] to expand it. */
class AccordionSnippetType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onAccordionSnippetType1ExpandClicked(data: Data)
    }

    data class Data(val title: String? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var interaction: Interaction = object : Interaction {
        // The default body ignores its argument.
        override fun onAccordionSnippetType1ExpandClicked(data: Data) {}
    }
    var currentData: Data? = null

    init {
        setOnClickListener(ClickDispatcher(this, 27))
    }
}
