/*
 * A text view that shows an optional item's title. Each setData call installs a new click listener
 * built from a fixed number, the view and that item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import android.content.Context
import android.widget.TextView
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener

/** An image-text snippet; a tap hands its data to the [Interaction]. */
class ImageTextSnippetType35View(context: Context, val interaction: Interaction?) : TextView(context) {

    interface Interaction {
        fun onImageTextType35Click(data: ImageTextSnippetDataType35?)
    }

    fun setData(data: ImageTextSnippetDataType35?) {
        text = data?.title
        // The listener is rebound on every call, so the newest listener carries the latest item.
        setOnClickListener(MultiActionClickListener(18, this, data))
    }
}
