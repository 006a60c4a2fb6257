package com.library.zomato.ordering.dine.commons.snippets.actionBarStrip

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

/** A row of action buttons; a tap on one is reported with its index and data to the [Interaction]. */
class ActionStripView(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onActionStripItemClicked(index: Int, data: ZV2ImageTextSnippetDataType7)
    }

    var interaction: Interaction? = null

    /** The buttons' parent. */
    val container: LinearLayout get() = this
}
