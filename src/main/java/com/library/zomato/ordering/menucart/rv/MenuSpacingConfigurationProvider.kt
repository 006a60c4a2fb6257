package com.library.zomato.ordering.menucart.rv

import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ZRvSpacingItemDecoration

/** The menu's item rows keep [sideSpacing] from the page's sides; other rows span the page. */
class MenuSpacingConfigurationProvider(val sideSpacing: Int, val adapter: UniversalAdapter) :
    ZRvSpacingItemDecoration.SpacingConfigurationProvider {
    private fun spacing(position: Int) = if (adapter.getItem(position) is MenuItemData) sideSpacing else 0

    override fun getLeftSpacing(position: Int): Int = spacing(position)

    override fun getRightSpacing(position: Int): Int = spacing(position)
}
