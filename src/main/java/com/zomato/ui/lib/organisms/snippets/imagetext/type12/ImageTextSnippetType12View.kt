/*
 * Shows a title and reports taps to interaction with the data last given to setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** An image-text card; a tap on it goes to its [Interaction]. */
class ImageTextSnippetType12View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onSnippetClicked(data: ImageTextSnippetDataType12)
    }

    private val titleView = ZTextView(context)
    var currentData: ImageTextSnippetDataType12? = null
        private set

    init {
        addView(titleView)
        // currentData is read at tap time, so a tap before setData or after setData(null) reports
        // nothing.
        setOnClickListener { currentData?.let { interaction?.onSnippetClicked(it) } }
    }

    fun setData(data: ImageTextSnippetDataType12?) {
        currentData = data
        // Only title.text is copied; null data or a null title clears the text.
        titleView.text = data?.title?.text
    }
}
