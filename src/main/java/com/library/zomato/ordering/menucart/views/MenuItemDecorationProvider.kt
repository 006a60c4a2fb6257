package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration

/** Item rows of the menu's [recyclerView] keep a gap under them when another item row follows. */
class MenuItemDecorationProvider(val fragment: MenuFragment, val recyclerView: RecyclerView) : SnippetItemDecoration.ItemSpacingProvider {
    override fun getBottomSpacing(position: Int): Int? {
        val adapter = fragment.menuAdapter ?: return null
        return if (adapter.getItem(position) is MenuItemData && adapter.getItem(position + 1) is MenuItemData) {
            recyclerView.resources.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_base)
        } else {
            null
        }
    }
}
