package com.library.zomato.ordering.menucart.helpers

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What the menu's item rows report, from [activity] for the interaction [source]: an image tap expands or
 * shrinks the item's image; the bottom button carries out its action, or adds the item when it has none.
 */
class MenuRvInteractionImpl(
    val activity: FragmentActivity,
    val source: String,
    val viewModel: MenuFragmentViewModelImpl,
) : MenuItemViewHolder.Listener, MenuItemViewHolder.Interaction {

    override fun onMenuItemImageClicked(item: MenuItemData, position: Int, expanded: Boolean) {
        viewModel.onItemDetailsClicked(item)
    }

    override fun onBottomButtonClicked(itemData: MenuItemData, clickAction: ActionItemData?) {
        if (clickAction != null) viewModel.resolveAction(clickAction) else viewModel.onItemAdded(itemData, RecyclerView.NO_POSITION)
    }
}
