/*
 * Declares a tappable FrameLayout snippet, its Interaction callback and its serializable row data
 * with an optional click action. The view keeps the bound row in currentData, and its clicks go to
 * a TaggedClickListener built in init with this view and the number 71.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type71

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.application.zomato.language.sideProfile.TaggedClickListener
import java.io.Serializable

/** An image-text snippet; a tap hands its data to the [Interaction]. */
class ImageTextType71SnippetView(context: Context, val interaction: Interaction? = null) : FrameLayout(context) {

    interface Interaction {
        fun onV2Type71SnippetClick(data: ImageTextSnippetDataType71?)
    }

    /**
     * Public and writable from outside; it stays null until a caller binds a row.
     */
    var currentData: ImageTextSnippetDataType71? = null

    init {
        setOnClickListener(TaggedClickListener(this, 71))
    }
}

class ImageTextSnippetDataType71(val clickAction: ActionItemData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
