/*
 * Declares a clickable FrameLayout card, its Listener, its row data and the left container that
 * carries the click action. The setter of data is private, so setData is the only way to change it
 * from outside. The click handler set in init is a ClickDispatchListener given this view and the
 * number 10.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A snippet card; a tap on it goes to [listener]. */
class ZV3ImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        /**
         * Receives the action alone, not the row; in the shown data it sits at
         * data.leftContainer.clickAction, and either step may be null.
         */
        fun onZV3ImageTextSnippetType10Clicked(clickAction: ActionItemData?)
    }

    var data: ZV3ImageTextSnippetDataType10? = null
        private set

    init {
        setOnClickListener(ClickDispatchListener(this, 10))
    }

    /**
     * Stores the row without touching any child view; passing null clears it.
     */
    fun setData(data: ZV3ImageTextSnippetDataType10?) {
        this.data = data
    }
}

/** The card's data. */
class ZV3ImageTextSnippetDataType10(val leftContainer: LeftContainer? = null) : java.io.Serializable, UniversalRvData

/** The card's left part: the action its tap starts. */
class LeftContainer(val clickAction: ActionItemData? = null) : java.io.Serializable
