/*
 * Declares a clickable FrameLayout card, its Listener and its empty serializable row data. data
 * has a private setter, so setData is its only writer. The click handler set in init is a
 * ClickDispatchListener given this view and the number 11.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type16

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A snippet card; a tap on it goes to [listener]. */
class V3ImageTextSnippetType16 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        /**
         * Receives the whole bound row, which is null before setData has stored one.
         */
        fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?)
    }

    var data: V3ImageTextSnippetDataType16? = null
        private set

    init {
        setOnClickListener(ClickDispatchListener(this, 11))
    }

    /**
     * Stores the row without binding any child view; null clears it.
     */
    fun setData(data: V3ImageTextSnippetDataType16?) {
        this.data = data
    }
}

/** The card's data. */
class V3ImageTextSnippetDataType16 : java.io.Serializable, UniversalRvData
