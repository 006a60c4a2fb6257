/*
 * Carries a tapped tab's click action from the restaurant page's tab snippet to the hosting
 * RestaurantActivity, which handles it; scrolling, tooltips and unselection are accepted and
 * ignored.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteractionListener

/** Hears the restaurant page's tabs: a tapped tab's click action is carried out by the page. */
class TabSnippetListener(val fragment: RestaurantFragment) : TabSnippetInteractionListener {
    override fun onTabLayoutScrolled(i: Int) {}
    override fun showTooltip(tooltipData: TooltipActionData, i: Int, view: View?) {}
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?) {}
    override fun onTabSnippetItemClicked(data: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?, pos: Int?) {
        // A tap on no item, or on an item without a click action, does nothing; so does a detached
        // fragment, or one hosted by any other activity, through the safe cast.
        val action = baseTabSnippetItem?.clickAction ?: return
        (fragment.activity as? RestaurantActivity)?.handleClickAction(action)
    }
}
