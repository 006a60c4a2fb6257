/*
 * A text view whose whole area is clickable. setData stores the data and shows its description
 * through updateExpandableDescription, which sets the text and the line limit. The collapsed limit
 * is read from currentData, not from the arguments.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener

/** An expandable text: collapsed it shows [TextSnippetType6Data.collapsedLines] lines; a tap expands or collapses it. */
class TextSnippetType6Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : ZTextView(context, attrs) {
    interface Interaction {
        fun onExpandableTextClicked(data: TextSnippetType6Data?)
    }

    var currentData: TextSnippetType6Data? = null
        private set

    init {
        setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.TEXT_SNIPPET_TYPE6_CLICK_TYPE))
    }

    fun setData(data: TextSnippetType6Data?) {
        currentData = data
        // Null data clears the stored data but leaves the previous text and line limit on screen.
        data?.let { updateExpandableDescription(it.expandableDescription, it.isExpanded) }
    }

    fun updateExpandableDescription(description: String?, isExpanded: Boolean) {
        text = description
        // Expanded lifts the limit to Int.MAX_VALUE. Collapsed uses collapsedLines, or 2 with no
        // data, so a collapsed text with collapsedLines 3 shows at most three lines.
        maxLines = if (isExpanded) Int.MAX_VALUE else (currentData?.collapsedLines ?: 2)
    }
}

/** The text and whether it is shown whole. */
class TextSnippetType6Data(
    val expandableDescription: String? = null,
    var isExpanded: Boolean = false,
    val collapsedLines: Int = 2,
) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
