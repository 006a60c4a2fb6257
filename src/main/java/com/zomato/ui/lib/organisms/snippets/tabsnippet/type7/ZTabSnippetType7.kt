package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.MultiTaskRunnable
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The type-7 tab strip snippet. */
class ZTabSnippetType7 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var currentData: TabSnippetDataType7? = null
        private set

    /** Shows one view per tab; each is styled for its selection state once it is laid out. */
    fun setData(data: TabSnippetDataType7?) {
        currentData = data
        removeAllViews()
        data?.items?.forEach { item ->
            val view = LayoutInflater.from(context).inflate(R.layout.layout_tab_snippet_type7_item, this, false)
            AtomicViewUtils.setTextData(view.findViewById<TextView>(R.id.title), item.title)
            addView(view)
            view.post(MultiTaskRunnable(view, 2, item, this))
        }
    }
}
