/*
 * Holds an overlay ImageView whose taps go to a ClickDispatcher built with this view; data and
 * listener are plain public vars set from outside.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type18

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher
import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text snippet with an overlay image; a tap on the overlay is reported to the [Listener]. */
class ImageTextSnippetType18 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)
    }

    /**
     * Nothing in this class assigns it.
     */
    var data: ImageTextSnippetDataType18? = null

    /**
     * Built during construction and added as this view's first child.
     */
    val overlayImage = ImageView(context).also {
        addView(it)
        it.setOnClickListener(ClickDispatcher(this, 2))
    }
}

/**
 * Holds only a click action.
 */
class ImageTextSnippetDataType18(val clickAction: ActionItemData? = null) : Serializable, UniversalRvData
