/*
 * Shows a title in a vertical content column. setData sets the title text, then posts an h0
 * runnable built with this view. Taps go to an IndexedClickListener built with this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.camera.camera2.internal.h0
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The type-17 image-text snippet: its content, whose height the snippet takes once laid out; a tap on it is reported with its data. */
class ImageTextType17Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
    }

    var interaction: Interaction? = null

    /**
     * This init runs before contentView and titleView are created, since Kotlin initializes in
     * declaration order, so code here must not touch them.
     */
    init {
        setOnClickListener(com.application.zomato.activities.IndexedClickListener(this, 25))
    }

    val contentView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { addView(it) }
    private val titleView = ZTextView(context).also { contentView.addView(it) }

    var currentData: ImageTextSnippetDataType17? = null
        private set

    fun setData(data: ImageTextSnippetDataType17?) {
        currentData = data
        AtomicViewUtils.setTextData(titleView, data?.title)
        // Posted, so it runs after setData returns, with the title already set.
        post(h0(this, 14))
    }
}

/** The type-17 snippet's content. */
class ImageTextSnippetDataType17(val title: TextData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
