/*
 * Shows a title from setData and hands taps to an IndexedClickListener built with this view;
 * currentData and interaction are public, and only setData writes currentData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.activities.IndexedClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The type-20 image-text snippet; a tap on it is reported with its data. */
class ImageTextType20Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onImageTextType20Clicked(data: ImageTextSnippetDataType20?)
    }

    /**
     * Set from outside; this class never assigns it.
     */
    var interaction: Interaction? = null
    var currentData: ImageTextSnippetDataType20? = null
        private set

    /**
     * Created before init runs, so it is this view's first child.
     */
    private val titleView = ZTextView(context).also { addView(it) }

    init {
        setOnClickListener(IndexedClickListener(this, 26))
    }

    fun setData(data: ImageTextSnippetDataType20?) {
        currentData = data
        // Null data passes a null title on to setTextData.
        AtomicViewUtils.setTextData(titleView, data?.title)
    }
}

/** What a [ImageTextType20Snippet] shows. */
class ImageTextSnippetDataType20(val title: TextData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
