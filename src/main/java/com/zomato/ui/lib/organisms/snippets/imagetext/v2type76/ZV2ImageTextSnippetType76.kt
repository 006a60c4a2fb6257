/*
 * Declares a clickable FrameLayout snippet, the Listener it exposes and its empty serializable row
 * data. The bound row sits in the public item field, and the click handler set in init is a
 * ButtonClickListener given this view and the number 10.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** A snippet; a tap on it goes to [listener]. */
class ZV2ImageTextSnippetType76 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onV2ImageTextSnippetType76Clicked(item: ZV2ImageTextSnippetDataType76?)
    }

    /**
     * Null until a caller assigns it; nothing in this class sets it.
     */
    var item: ZV2ImageTextSnippetDataType76? = null

    init {
        setOnClickListener(ButtonClickListener(this, 10))
    }
}

/** The snippet's data. */
class ZV2ImageTextSnippetDataType76 : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, java.io.Serializable
