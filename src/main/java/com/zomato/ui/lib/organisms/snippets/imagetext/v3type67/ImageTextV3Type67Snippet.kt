/*
 * Declares a clickable FrameLayout card, its Listener and its serializable row data with an
 * optional click action. data has a private setter, so setData is its only writer. The click
 * handler set in init is a ClickDispatchListener given this view and the number 14.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener

/** A snippet card; a tap on it goes to [listener]. */
class ImageTextV3Type67Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        /**
         * Receives only the action, which is null both when no row is bound and when the row has
         * none.
         */
        fun onV3ImageTextSnippetType67Click(clickAction: ActionItemData?)
    }

    var data: ImageTextSnippetDataV3Type67? = null
        private set

    init {
        setOnClickListener(ClickDispatchListener(this, 14))
    }

    /**
     * Stores the row without binding any child view; null clears it.
     */
    fun setData(data: ImageTextSnippetDataV3Type67?) {
        this.data = data
    }
}

/** The card's data. */
class ImageTextSnippetDataV3Type67(val clickAction: ActionItemData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
