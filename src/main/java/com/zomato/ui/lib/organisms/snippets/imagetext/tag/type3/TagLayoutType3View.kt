/*
 * Renders one ZTextView per tag in a LinearLayout and rebuilds all of them on each setData call;
 * each view's click handler is built from this view and its own tag item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A row of tags; a tapped tag reports to [interaction]. */
class TagLayoutType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    }

    /** The row: its tags. */
    class Data(val items: List<TagLayoutItemDataType3>? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    fun setData(items: List<TagLayoutItemDataType3>?) {
        // Clears the old tag views first, so repeated calls never stack rows; a null or empty list
        // leaves the row empty.
        removeAllViews()
        items?.forEach { item ->
            addView(ZTextView(context).apply {
                AtomicViewUtils.setTextData(this, item.title)
                setOnClickListener(SnippetClickHandler(11, this@TagLayoutType3View, item))
            })
        }
    }
}
