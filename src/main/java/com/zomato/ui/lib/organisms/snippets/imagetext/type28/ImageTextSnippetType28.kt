package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An image-text snippet of type 28; a tap hands its data to the [Listener]. */
class ImageTextSnippetType28 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface Listener {
        fun onType28ItemClicked(data: Data?)
    }

    class Data(val clickAction: ActionItemData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var data: Data? = null

    /** Hears the snippet's taps. */
    var listener: Listener? = null
        set(value) {
            field = value
            setOnClickListener(com.application.zomato.tabbed.home.TaggedClickListener(12, value, this))
        }
}
