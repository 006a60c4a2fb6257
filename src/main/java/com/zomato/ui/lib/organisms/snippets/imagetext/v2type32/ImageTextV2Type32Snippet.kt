package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** A two-image card; a tap on its second image goes to [listener] when it has data. */
class ImageTextV2Type32Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onImageTextSnippetDataType32Image2Clicked(data: ImageTextSnippetDataV2Type32)
    }

    var data: ImageTextSnippetDataV2Type32? = null

    init {
        setOnClickListener(ButtonClickListener(this, 7))
    }
}

/** The snippet's data. */
class ImageTextSnippetDataV2Type32 : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
