/*
 * A frame view whose one child is a text view showing a row's description. setData fills that text
 * and binds a click listener carrying the view and the data, which replaces any earlier listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Shows ImageTextSnippetDataType36. */
class ImageTextSnippetType36 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val interaction: Interaction? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36)
    }

    /** The row's description; a tap expands it through [interaction]. */
    val descriptionView = android.widget.TextView(context).also { addView(it) }

    fun setData(data: ImageTextSnippetDataType36) {
        // A null description leaves the text empty.
        descriptionView.text = data.description?.text
        descriptionView.setOnClickListener(com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryClickListener(11, this, data))
    }
}
