/*
 * Declares a clickable FrameLayout snippet, its Listener and its serializable row data with an
 * optional click action. handleClick reads the public data field when it is called and passes both
 * its action and the row on. Clicks themselves go to a ClickDispatcher built in init with this
 * view and the number 9.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher
import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text snippet that handles its own taps: its click action goes to the [Listener]. */
class ZV3ImageTextSnippetType22 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onZV3ImageTextSnippetType22Clicked(clickAction: ActionItemData?, data: ZV3ImageTextSnippetDataType22?)
    }

    var data: ZV3ImageTextSnippetDataType22? = null

    init {
        setOnClickListener(ClickDispatcher(this, 9))
    }

    fun handleClick() {
        // With no row bound, both arguments are null; with no listener, nothing is called.
        listener?.onZV3ImageTextSnippetType22Clicked(data?.clickAction, data)
    }
}

class ZV3ImageTextSnippetDataType22(val clickAction: ActionItemData? = null) : Serializable, UniversalRvData
