package com.library.zomato.ordering.dine.commons.snippets.actionBarStrip

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

/** A tap on the strip's button at [index], showing [data]. */
class ActionStripItemClickListener(val stripView: ActionStripView, val index: Int, val data: ZV2ImageTextSnippetDataType7) : View.OnClickListener {
    override fun onClick(v: View?) {
        stripView.interaction?.onActionStripItemClicked(index, data)
    }
}
