/*
 * A frame card that stores an optional item through setData. Its tap listener is set once in init
 * from the view and a fixed number. The listener's callback takes the item together with a boolean
 * flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener

/** A snippet card; a tap on it goes to [listener]. */
class ImageTextV2Type23Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onV2ImageTextSnippetType23Clicked(data: ImageTextSnippetDataV2Type23?, isButton: Boolean)
    }

    var data: ImageTextSnippetDataV2Type23? = null
        /**
         * Its setter is private, so only setData writes it, and it is null until the first call.
         */
        private set

    init {
        setOnClickListener(ClickDispatchListener(this, 9))
    }

    fun setData(data: ImageTextSnippetDataV2Type23?) {
        this.data = data
    }
}

/** The card's data. */
class ImageTextSnippetDataV2Type23 : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
