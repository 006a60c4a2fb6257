/*
 * A frame view whose only child is an image view for the right action. Taps on that image, not on
 * the frame, go to a shared click dispatcher, which is given the view and a fixed number.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher
import java.io.Serializable

/** An image-text snippet with a right action; its tap is reported to the [Listener]. */
class ZV2ImageTextSnippetType14 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onImageTextType14V2RightActionClick(data: ZV2ImageTextSnippetDataType14?)
    }

    /**
     * This is a public field set by callers, and the image does not change with it.
     */
    var snippetData: ZV2ImageTextSnippetDataType14? = null

    val rightAction = ImageView(context).also {
        addView(it)
        it.setOnClickListener(ClickDispatcher(this, 6))
    }
}

class ZV2ImageTextSnippetDataType14(val rightActionClickAction: ActionItemData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable
