package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/** A menu section's header row: its title. */
class MenuSectionHeaderData(val title: String? = null) : UniversalRvData

/** A menu or cart row that shows [title] and carries out [clickAction] (location, search bar, action, liked and promo rows). */
open class MenuActionRowData(val title: String? = null, val clickAction: ActionItemData? = null) : UniversalRvData

class MenuLocationRowData : MenuActionRowData()
class MenuSearchBarRowData : MenuActionRowData()
class MenuImageIconTextRowData : MenuActionRowData()
class MenuLikedItemRowData : MenuActionRowData()
class MenuCarouselPromoRowData : MenuActionRowData()
class MenuPromoV4RowData : MenuActionRowData()
class MenuPromoRowData : MenuActionRowData()
class MenuCardRowData : MenuActionRowData()
class MenuHorizontalSnippetRowData : MenuActionRowData()
class MenuCartItemRowData : MenuActionRowData()
class MenuExpandableSectionRowData : MenuActionRowData()
class CartItemRowData : MenuActionRowData()
class CartCookingInstructionRowData : MenuActionRowData()
class CartImageInstructionRowData : MenuActionRowData()
class CartSavingsRowData : MenuActionRowData()
class CartAddonRowData : MenuActionRowData()
class CartIconTextSectionRowData : MenuActionRowData()
class MenuRestaurantCardRowData : MenuActionRowData()

/** Item rows of the menu shown in other forms: between sections, as a tappable item, a hero item, recommendations. */
class MenuInterstitialItemData : MenuItemData()
class MenuClickableItemData : MenuItemData()
class MenuSuperHitItemData : MenuItemData()
class MenuRecommendedItemV3Data : MenuItemData()
class MenuRecommendedItemRowData : MenuItemData()

/** Rows of pages that turn by themselves ([pages]) and of a bundled section's items. */
class MenuAutoScrollCarouselData(val pages: List<String> = emptyList()) : UniversalRvData
class MenuBundledSectionData(val items: List<String> = emptyList()) : UniversalRvData

/** A menu row of image and text whose description can be expanded. */
class MenuImageTextType38Data : ImageTextSnippetDataType38()

/** A filter switch row of the menu (e.g. veg only): its label, the filter it applies and whether it is on. */
class MenuSwitchRowData(val title: String? = null, val filterKey: String? = null, var isChecked: Boolean = false) : UniversalRvData
