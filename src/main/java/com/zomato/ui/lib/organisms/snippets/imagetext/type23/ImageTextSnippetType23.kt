/*
 * A frame view that holds an optional data item. From construction on, it routes every tap on the
 * whole frame to a shared click dispatcher, which is given the view and a fixed number.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type23

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher
import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text snippet; a tap hands its data (with its click action) to the [Listener]. */
class ImageTextSnippetType23 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onImageTextType23Click(data: ImageTextSnippetDataType23?)
    }

    /**
     * This is null until the caller sets it, and setting it redraws nothing.
     */
    var data: ImageTextSnippetDataType23? = null

    init {
        setOnClickListener(ClickDispatcher(this, 3))
    }
}

/**
 * Its only field is an optional click action.
 */
class ImageTextSnippetDataType23(val clickAction: ActionItemData? = null) : Serializable, UniversalRvData
