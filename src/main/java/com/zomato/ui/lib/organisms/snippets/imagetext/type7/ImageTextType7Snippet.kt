/*
 * A frame card that stores an optional item through setData. From init, it sends taps on the whole
 * card to a dispatch listener, which is given the view and a fixed number.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener

/** A snippet card; a tap on it goes to [listener]. */
class ImageTextType7Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
    }

    /**
     * The private setter leaves setData as the only way to change it, and it stays null until
     * then.
     */
    var data: ImageTextSnippetDataType7? = null
        private set

    init {
        setOnClickListener(ClickDispatchListener(this, 8))
    }

    fun setData(data: ImageTextSnippetDataType7?) {
        this.data = data
    }
}

/** The card's data. */
class ImageTextSnippetDataType7 : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
