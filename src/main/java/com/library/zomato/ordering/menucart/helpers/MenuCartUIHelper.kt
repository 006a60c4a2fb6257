package com.library.zomato.ordering.menucart.helpers

import androidx.recyclerview.widget.RecyclerView

/** List helpers of the menu and cart pages. */
object MenuCartUIHelper {
    /** The menu page's colour when the menu sets none. */
    @JvmStatic
    fun getDefaultPageBgColor(): Int = com.zomato.commons.helpers.ResourceUtils.getColor(com.application.zomato.R.color.sushi_white)


    /** Shows [adapter]'s rows again; while [recyclerView] is laying out, once it is done. */
    @JvmStatic
    fun refreshList(recyclerView: RecyclerView?, adapter: RecyclerView.Adapter<*>?) {
        adapter ?: return
        if (recyclerView != null && recyclerView.isComputingLayout) {
            recyclerView.post { adapter.notifyDataSetChanged() }
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
