/*
 * Holds an item and sends taps on the whole snippet to a ButtonClickListener given this view and a
 * fixed kind number, set once in init. item is a public var that the class never writes itself.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** A snippet; a tap on it goes to [listener]. */
class ImageTextV2Type64Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onV2ImageTextSnippetType64Clicked(item: ImageTextSnippetDataV2Type64?)
    }

    var item: ImageTextSnippetDataV2Type64? = null

    init {
        setOnClickListener(ButtonClickListener(this, 9))
    }
}

/** The snippet's data. */
class ImageTextSnippetDataV2Type64 : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
