package com.zomato.ui.lib.organisms.snippets.ticket.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A ticket-shaped card with a bottom button. */
class ZTicketSnippetType6 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var currentData: Any? = null

    /** The card's bottom button; a tap goes to [listener] with the card's data at that time. */
    val bottomButton = android.widget.TextView(context).also { addView(it) }

    fun setListener(listener: TicketSnippetType6Listener?) {
        bottomButton.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(21, listener, this))
    }

    interface TicketSnippetType6Listener {
        fun onTicketSnippetType6BottomButtonClicked(data: Any?)
    }

    /** The card's row: its bottom button. */
    class Data(val bottomButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
}
