/*
 * Routes the menu rows' taps into the menu's view model. Taps on an item's image, name or details
 * call onItemDetailsClicked with the item; the bottom button chooses between its own action, the
 * customisation event and adding the item; the rest are wrapped by act into an ActionItemData of a
 * fixed type and handed to resolveAction. Only the search bar goes through menuCartViewModel.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.*
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/**
 * What the menu's rows report, from [activity] for the interaction [source]: an image tap expands or
 * shrinks the item's image; the bottom button carries out its action, or else opens a customisable item's
 * customisation page, or adds the item.
 * Taps on the other rows become the menu's actions ([act]): the menu page opens what they ask for; the search bar's
 * tap goes through [menuCartViewModel], which hands it on to the menu.
 */
class MenuRvInteractionImpl(
    val activity: FragmentActivity,
    val source: String,
    val viewModel: MenuFragmentViewModelImpl,
    val menuCartViewModel: com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel2,
) : MenuItemViewHolder.Listener, MenuItemViewHolder.Interaction, DeliveryMenuHeaderViewHolder.Interaction,
    ExpandableHeaderViewHolder.Interaction, HorizontalSnippetType5ViewHolder.Interaction, ImageAndIconTextViewHolder.Interaction,
    LikedMenuItemViewHolder.Interaction, MenuActionViewHolder.Interaction, MenuCardViewHolder.Interaction,
    MenuCarouselItemViewHolder.Interaction, MenuCartLocationViewHolder.Interaction, MenuImageTextType38ViewHolder.Interaction,
    MenuInterstitialItemViewHolder.Interaction, MenuItemClickViewHolder.Interaction, MenuRecommendedItemV2ViewHolder.Interaction,
    MenuItemViewHolderV3.Interaction, MenuRecommendedItemVH.Interaction, PromoViewHolder.MenuInteractionListener,
    SearchBarViewHolder.Listener, SuperHitViewHolder.Interaction, MenuCartItemHolder.Interaction, MenuSubcategoryRailItemView.Interaction {

    /** Carries out [type] with [data] as the menu's action. */
    fun act(type: String, data: Any?) = viewModel.resolveAction(ActionItemData(type, data))

    /**
     * The position and the expanded flag are not used; every image tap opens the item's details.
     */
    override fun onMenuItemImageClicked(item: MenuItemData, position: Int, expanded: Boolean) {
        viewModel.onItemDetailsClicked(item)
    }

    /**
     * The checks run in order: a given clickAction wins; else an item with at least one
     * customisation group is posted to customisationItemEvent for its observers; else the item is
     * added at once with NO_POSITION (-1), as no list position is passed. E.g. a null action with
     * empty groups adds the item directly.
     */
    override fun onBottomButtonClicked(itemData: MenuItemData, clickAction: ActionItemData?) {
        when {
            clickAction != null -> viewModel.resolveAction(clickAction)
            !itemData.customisationGroups.isNullOrEmpty() -> viewModel.customisationItemEvent.value = itemData
            else -> viewModel.onItemAdded(itemData, RecyclerView.NO_POSITION)
        }
    }

    /**
     * A null action is ignored here, whereas act always builds one.
     */
    override fun onMenuHeaderButtonClicked(action: ActionItemData?) {
        action?.let { viewModel.resolveAction(it) }
    }

    /**
     * The flag is read as the row reports it: isExpanded true sends expand_section, false sends
     * collapse_section, each with the header data.
     */
    override fun onExpandableHeaderToggled(data: BaseExpandableHeaderData) = act(if (data.isExpanded) "expand_section" else "collapse_section", data)
    override fun onSnippetClicked(data: Any?) = act("open_snippet", data)
    override fun onItemClicked() = act("open_item", null)
    override fun onDiscardClicked(data: Any?) = act("discard_liked_item", data)
    override fun onActionClicked() = act("menu_action", null)
    override fun onItemClicked(data: UniversalRvData?) = act("open_card", data)
    override fun onPromoClicked(promoData: Any) = act("open_promo", promoData)
    override fun onLocationActionClicked() = act("open_location", null)
    override fun onLocationChangeClicked() = act("change_location", null)
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38) = act("expand_description", data)
    override fun onMenuItemClicked(data: MenuItemData, position: Int) = viewModel.onItemDetailsClicked(data)
    /**
     * A null item is ignored.
     */
    override fun onItemClicked(itemData: MenuItemData?) {
        itemData?.let { viewModel.onItemDetailsClicked(it) }
    }
    override fun onMenuItemClicked(item: MenuRecommendedItemV2ViewHolder.RecommendedItemData, position: Int) = viewModel.onItemDetailsClicked(item)
    /**
     * Of all these arguments only the item is used.
     */
    override fun onMenuItemImageV3Clicked(item: MenuItemData, position: Int, isExpanded: Boolean, fromImage: Boolean, parentId: String?, source: Int, type: String) =
        viewModel.onItemDetailsClicked(item)
    /**
     * Unlike the other image taps, this one becomes an action rather than a details call;
     * isFromCart and position are not used.
     */
    override fun onMenuItemImageClicked(data: MenuRecommendedItemVH.Data, position: Int, isFromCart: Boolean) = act("open_recommended_item", data)
    override fun onPromoClicked(promo: UniversalRvData) = act("open_promo", promo)
    /**
     * The action carries only its type, with no data; what follows is left to menuCartViewModel.
     */
    override fun onSearchBarClicked() = menuCartViewModel.onActionItemClicked(ActionItemData(OPEN_MENU_SEARCH))
    override fun onViewClicked() = act("open_cart_item", null)
    override fun onItemClicked(data: MenuSubcategoryRailData?) = act("open_subcategory", data)

    /**
     * The type string of the action the search bar sends.
     */
    companion object {
        /** The search bar's action: the menu opens its search. */
        const val OPEN_MENU_SEARCH = "open_menu_search"
    }
}
