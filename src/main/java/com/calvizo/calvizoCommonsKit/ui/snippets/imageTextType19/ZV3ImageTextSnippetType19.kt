/*
 * setData does not touch the views itself: it posts a runnable built with this view and the data.
 * applySnippetData stores the data and sets the title, and snippetData can be written only from
 * inside the class.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** An image-text snippet (v3 type 19): its data is applied once the view is laid out. */
class ZV3ImageTextSnippetType19 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val titleView = ZTextView(context).also { addView(it) }

    /**
     * setData never writes this directly, so a read right after setData can still return the
     * previous data.
     */
    var snippetData: V3ImageTextSnippetDataType19? = null
        private set

    fun setData(data: V3ImageTextSnippetDataType19?) {
        // Null data posts nothing and keeps the current title.
        data ?: return
        post(androidx.camera.camera2.internal.DispatchRunnable(3, this, data))
    }

    companion object {
        /** Shows [data] on [view]: its title. */
        @JvmStatic
        fun applySnippetData(view: ZV3ImageTextSnippetType19, data: V3ImageTextSnippetDataType19) {
            view.snippetData = data
            AtomicViewUtils.setTextData(view.titleView, data.title)
        }
    }
}

class V3ImageTextSnippetDataType19(val title: TextData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
