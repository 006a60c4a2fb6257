/*
 * Declares a clickable FrameLayout snippet, its Listener and its serializable row data with an
 * optional click action. The bound row sits in the public data field, and clicks go to a
 * ClickDispatcher built in init with this view and the number 11.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher
import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text snippet; a tap hands its data to the [Listener]. */
class V3ImageTextSnippetType49 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        /**
         * isLongPress lets the caller say whether a long press caused the report; data is null
         * when no row is bound.
         */
        fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, isLongPress: Boolean)
    }

    var data: V3ImageTextSnippetDataType49? = null

    init {
        setOnClickListener(ClickDispatcher(this, 11))
    }
}

class V3ImageTextSnippetDataType49(val clickAction: ActionItemData? = null) : Serializable, UniversalRvData
