/*
 * A frame view that holds an optional item in a public field. Taps anywhere on it go to one click
 * listener, set in init from the view and a fixed number.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** A snippet; a tap on it goes to [listener]. */
class ImageTextV2Type83Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onV2TextSnippetType83Interaction(data: ImageTextSnippetDataV2Type83?)
    }

    /**
     * This is null until the caller sets it, and no redraw follows a change.
     */
    var data: ImageTextSnippetDataV2Type83? = null

    init {
        setOnClickListener(ButtonClickListener(this, 5))
    }
}

/** The snippet's data. */
class ImageTextSnippetDataV2Type83 : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
