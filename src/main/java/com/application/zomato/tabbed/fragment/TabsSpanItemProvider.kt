package com.application.zomato.tabbed.fragment

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Instances of this class provide the adapter items
 * to the SpanLayoutConfigGridLayoutManager based on their position in the list
 *
 * @property fragment : TabsFragment
 */
class TabsSpanItemProvider(val fragment: TabsFragment) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {

    /**
     * @param position Integer variable
     */
    override fun getItemAtPosition(position: Int): Any? {
        // Before the fragment has an adapter, every position maps to null.
        val adapter = fragment.adapter
        return if (adapter != null) {
            adapter.getItem(position)
        } else {
            null
        }
    }
}
