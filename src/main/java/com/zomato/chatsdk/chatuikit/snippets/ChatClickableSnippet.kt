/*
 * A frame layout that acts as one tappable container. Its data and interaction both start null and
 * are set by the owner after construction. Init hangs a single click listener on the whole view,
 * built from the view itself.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A tappable chat snippet; a tap goes to the interaction with the snippet's data. */
class ChatClickableSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onClicked(data: ChatClickableSnippetData?)
    }

    class ChatClickableSnippetData(val text: String? = null, val clickAction: ActionItemData? = null) : Serializable

    var interaction: Interaction? = null
    var data: ChatClickableSnippetData? = null

    init {
        setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 21))
    }
}
