/*
 * A list view holder that keeps the row's data from bind and returns it through getAccordionData;
 * the item view's click listener is set once in init from this holder, so rebinding changes only
 * the stored data.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener

/** An accordion row; tapping a collapsible one tells [listener]. */
class AccordionType2ViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onAccordionClicked(position: Int, data: AccordionType2Data)
    }

    data class AccordionType2Data(val isCollapsible: Boolean = false) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    private var accordionData: AccordionType2Data? = null

    /**
     * Null until bind has run, or after bind(null).
     */
    fun getAccordionData(): AccordionType2Data? = accordionData

    fun bind(data: AccordionType2Data?) {
        accordionData = data
    }

    init {
        itemView.setOnClickListener(MultiActionClickListener(this, 26))
    }
}
