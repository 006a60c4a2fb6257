/*
 * A frame view that holds an optional menu item. Its whole surface gets one click listener in
 * init, built from the view and a fixed number, so the listener is already bound before any item
 * is set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** A menu item's description card; a tap expands its description through [listener]. */
class ImageTextType38Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?)
    }

    var item: ImageTextSnippetDataType38? = null

    init {
        setOnClickListener(ButtonClickListener(this, 4))
    }
}
