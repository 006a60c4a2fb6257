/*
 * A clickable frame for a type-1 order history card. A ClickDispatchListener built from this view
 * and the number 18 is attached once at construction. setData only stores the card, so rebinding
 * never replaces that listener.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener

/** A snippet card; a tap on it goes to [listener]. */
class OrderHistorySnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onOrderHistoryType1SnippetClicked(data: OrderHistorySnippetDataType1?)
    }

    var data: OrderHistorySnippetDataType1? = null
        /**
         * Written only through setData, while the listener field stays public and can be
         * reassigned.
         */
        private set

    init {
        setOnClickListener(ClickDispatchListener(this, 18))
    }

    fun setData(data: OrderHistorySnippetDataType1?) {
        this.data = data
    }
}

/** The card's data. */
class OrderHistorySnippetDataType1 : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
