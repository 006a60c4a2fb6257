/*
 * Declares a clickable FrameLayout snippet, its Listener and its serializable row data with an
 * optional click action. The bound row sits in the public data field, and clicks go to a
 * ClickDispatcher built in init with this view and the number 8.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher
import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text snippet; a tap is tracked and reported to the [Listener]. */
class V3ImageTextSnippetType26 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?)
    }

    /**
     * Public and writable from outside; null until a caller binds a row.
     */
    var data: V3ImageTextSnippetDataType26? = null

    init {
        setOnClickListener(ClickDispatcher(this, 8))
    }
}

/**
 * clickAction defaults to null, so a row built with no arguments has no action.
 */
class V3ImageTextSnippetDataType26(val clickAction: ActionItemData? = null) : Serializable, UniversalRvData
