/*
 * A frame view with one private title view. setData stores the item and shows its title through
 * AtomicViewUtils.setTextData. The frame's single click listener, set in init from the view and a
 * fixed number, stays the same across items.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.activities.IndexedClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The v2 type-13 image-text snippet; a tap on it is reported with its data. */
class ZV2ImageTextSnippetType13 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onV2Type13ItemClicked(data: ZV2ImageTextSnippetDataType13?)
    }

    /**
     * This is public and can be set after construction, since it is not a constructor argument.
     */
    var interaction: Interaction? = null
    var currentData: ZV2ImageTextSnippetDataType13? = null
        /**
         * The private setter leaves setData as the only writer.
         */
        private set

    private val titleView = ZTextView(context).also { addView(it) }

    init {
        setOnClickListener(IndexedClickListener(this, 28))
    }

    fun setData(data: ZV2ImageTextSnippetDataType13?) {
        currentData = data
        AtomicViewUtils.setTextData(titleView, data?.title)
    }
}

/** What a [ZV2ImageTextSnippetType13] shows. */
class ZV2ImageTextSnippetDataType13(val title: TextData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
