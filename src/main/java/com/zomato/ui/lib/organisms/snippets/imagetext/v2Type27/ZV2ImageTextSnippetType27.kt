/*
 * A frame view that holds an optional item. From construction on, taps on the frame go to a shared
 * click dispatcher, which is given the view and a fixed number. The listener takes an action and
 * the item as separate arguments.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher
import java.io.Serializable

/** An image-text snippet; a tap hands its action and data to the [Listener]. */
class ZV2ImageTextSnippetType27 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?)
    }

    var snippetData: ZV2ImageTextSnippetDataType27? = null

    init {
        setOnClickListener(ClickDispatcher(this, 5))
    }
}

/**
 * Its one field is an optional action.
 */
class ZV2ImageTextSnippetDataType27(val actionItemData: ActionItemData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable
