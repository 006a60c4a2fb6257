/*
 * Shows a floating pill's styled title stacked above its subtitle and keeps the data last bound;
 * it sets up no click handling itself.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The floating pill: its title over its subtitle. */
class ZFloatingPillWidgetView(context: Context) : LinearLayout(context) {
    val titleView = ZTextView(context).also { addView(it) }
    val subtitleView = ZTextView(context).also { addView(it) }
    /**
     * Only setData writes this, so it holds the data of the last bind, null included.
     */
    var data: ZFloatingPillWidgetData? = null
        private set

    init {
        // Vertical so the subtitle goes under the title rather than beside it, since LinearLayout
        // defaults to horizontal.
        orientation = VERTICAL
    }

    fun setData(data: ZFloatingPillWidgetData?) {
        this.data = data
        AtomicViewUtils.setTextData(titleView, data?.title)
        // A null data passes null to both text setters rather than returning early.
        AtomicViewUtils.setTextData(subtitleView, data?.subtitle)
    }
}
