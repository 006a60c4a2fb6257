/*
 * Shows the top container's title in a text view added at construction. On each bind it gives that
 * view a SnippetClickHandler built from the top container and this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/** An image-text snippet; a tap on its top container reports the snippet to [interaction]. */
class ImageTextType45View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs), SnippetDataBinder<V2ImageTextSnippetDataType45> {

    interface Interaction {
        fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)
    }

    var currentData: V2ImageTextSnippetDataType45? = null
        private set

    val topContainer = ZTextView(context).also { addView(it) }

    override fun setData(data: V2ImageTextSnippetDataType45?) {
        // A null bind returns early and keeps the previous currentData, title and click handler.
        data ?: return
        currentData = data
        AtomicViewUtils.setTextData(topContainer, data.topContainer?.title)
        // With no top container the click listener is set to null, which removes any handler left
        // from a previous bind.
        topContainer.setOnClickListener(data.topContainer?.let { SnippetClickHandler(12, it, this) })
    }
}
