/*
 * Callbacks that a tab row fires. When a different tab was selected before, BaseTabSnippetView
 * calls onTabSnippetItemUnSelected for that tab before onTabSnippetItemClicked for the tapped one,
 * and either item may be null.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData

/** Hears what happens on a row of tabs. */
interface TabSnippetInteractionListener {
    fun onTabLayoutScrolled(i: Int)
    fun showTooltip(tooltipData: TooltipActionData, i: Int, view: View?)
    fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?)
    fun onTabSnippetItemClicked(data: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?, pos: Int?)
}
