package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** A card with a right button; a tap on it goes to [listener] when it has data. */
class V3ImageTextType24Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24)
    }

    var data: V3ImageTextSnippetDataType24? = null

    init {
        setOnClickListener(ButtonClickListener(this, 12))
    }
}

/** The snippet's data. */
class V3ImageTextSnippetDataType24 : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
