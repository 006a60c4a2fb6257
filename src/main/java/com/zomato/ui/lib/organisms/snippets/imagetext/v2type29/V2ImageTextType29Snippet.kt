package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** An image-text snippet (v2 type 29); a tap goes to [listener] with its item. */
class V2ImageTextType29Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29)
    }

    fun setData(data: V2ImageTextSnippetDataType29) {
        setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(19, this, data))
    }
}
