/*
 * Shows a button filled from the data's ButtonData. Its click listener, a ClickDispatcher given
 * this view and a fixed kind number, is attached once when the button is created. setData stores
 * the data and refreshes the button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type62

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher
import java.io.Serializable

/** An image-text snippet with a button; a tap is tracked and reported to the [Listener]. */
class V2ImageTextSnippetType62 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)
    }

    var data: V2ImageTextSnippetDataType62? = null
        private set

    val button = ZButton(context).also {
        addView(it)
        // Attached once at construction rather than on each bind; the dispatcher gets this
        // snippet, not the bound data.
        it.setOnClickListener(ClickDispatcher(this, 7))
    }

    fun setData(data: V2ImageTextSnippetDataType62?) {
        this.data = data
        button.setButtonData(data?.buttonData)
    }
}

class V2ImageTextSnippetDataType62(val buttonData: ButtonData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable
