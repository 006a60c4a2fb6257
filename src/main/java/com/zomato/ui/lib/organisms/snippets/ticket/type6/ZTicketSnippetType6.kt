package com.zomato.ui.lib.organisms.snippets.ticket.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A ticket-shaped card with a bottom button. */
class ZTicketSnippetType6 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var currentData: Any? = null

    interface TicketSnippetType6Listener {
        fun onTicketSnippetType6BottomButtonClicked(data: Any?)
    }
}
