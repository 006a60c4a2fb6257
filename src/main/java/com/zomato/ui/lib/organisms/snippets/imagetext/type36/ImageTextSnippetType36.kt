package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Shows ImageTextSnippetDataType36. */
class ImageTextSnippetType36 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val interaction: Interaction? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36)
    }
}
