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
    /** The menu's filter switches (e.g. veg only), shown above its sections. */
    val filters: List<com.library.zomato.ordering.menucart.rv.data.MenuSwitchRowData>? = null,
    /** The cart's header row, over its items. */
    val cartHeader: com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData? = null,
    /** The cart's countdown row, under its items. */
    val cartTimer: com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3? = null,
    /** The cart's checkout button: its text and the action its tap runs next. */
    val cartButton: com.library.zomato.ordering.menucart.NewCartButton.CartButtonData? = null,
    /** The restaurant page's tabs, and the restaurant's name and subtitle for its toolbar. */
    val tabsMetadata: TabsMetadata? = null,
    val restaurantMetaData: com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData? = null,
    /** The menu button's checkout: its text, and what its tap hands on. */
    val checkoutButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    /** The menu tab's sticky tab row. */
    val stickyTabs: com.zomato.ui.lib.snippets.SnippetResponseData? = null,
    /** The menu's gold strip: the floating button it shows and the saving it names. */
    val goldElementData: com.library.zomato.ordering.menucart.gold.data.GoldElementData? = null,
    /** The cart's restaurant header. */
    val cartResHeader: CartResHeader? = null,
    /** What the smart menu's floating button lists. */
    val menuFab: com.library.zomato.ordering.menucart.rv.data.MenuFabData? = null,
) : Serializable
