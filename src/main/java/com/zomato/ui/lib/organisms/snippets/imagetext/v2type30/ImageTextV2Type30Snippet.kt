/*
 * Shows a title from its data and sends taps on the whole card to a shared indexed click listener,
 * which is set once in init with this view. setData keeps the data in currentData and fills the
 * title.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.activities.IndexedClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The v2 type-30 image-text snippet; a tap on it is reported with its data. */
class ImageTextV2Type30Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onV2ImageTextSnippetType30Clicked(data: V2ImageTextSnippetDataType30?)
    }

    var interaction: Interaction? = null
    /**
     * Only setData writes this; it stays null until the first bind, and binding null data clears
     * it again.
     */
    var currentData: V2ImageTextSnippetDataType30? = null
        private set

    private val titleView = ZTextView(context).also { addView(it) }

    init {
        setOnClickListener(IndexedClickListener(this, 29))
    }

    fun setData(data: V2ImageTextSnippetDataType30?) {
        currentData = data
        AtomicViewUtils.setTextData(titleView, data?.title)
    }
}

/** What a [ImageTextV2Type30Snippet] shows. */
class V2ImageTextSnippetDataType30(val title: TextData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
