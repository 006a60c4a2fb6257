package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * A restaurant's menu as loaded: the items that block ordering (shown before the menu), its tabs, its set-up and
 * colours, and whether the rows above the filter are shown by the page itself ([populateAboveFilter]).
 */
class ZMenuInfo(
    val blockerItems: List<com.zomato.ui.lib.data.action.BlockerItemData>? = null,
    val menuTabs: List<ZMenuTab>? = null,
    val menuConfig: MenuConfig? = null,
    val menuColorConfig: MenuColorConfig? = null,
    val populateAboveFilter: Boolean? = null,
    val bottomButtons: BottomButtons? = null,
) : Serializable
