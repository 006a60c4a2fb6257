package com.library.zomato.ordering.dine

import androidx.recyclerview.widget.RecyclerView

/** Helpers of the dine pages. */
object DineUtils {

    /** Rebinds each row of [rv] named in [payloads] (position to payload). */
    @JvmStatic
    fun applyRvPayloads(rv: RecyclerView?, payloads: List<Pair<Int, Any?>>) {
        val adapter = rv?.adapter ?: return
        payloads.forEach { (position, payload) -> if (position in 0 until adapter.itemCount) adapter.notifyItemChanged(position, payload) }
    }
}
