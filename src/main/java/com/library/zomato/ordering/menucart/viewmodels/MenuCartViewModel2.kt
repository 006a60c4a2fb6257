/*
 * Defines the contract between a menu-and-cart screen and its view model, with no logic of its
 * own. The UI drives the view model by calling command methods such as stepping, adding or
 * removing items, applying coupons, searching and filtering. The UI then reads results back
 * through observable getters, which come in several kinds: plain LiveData, LiveData wrapping
 * ConsumableEvent, SingleLiveEvent, a Channel, a SharedFlow and a StateFlow. The interface also
 * inherits seven listener interfaces, so one implementing object can be handed directly to view
 * holders, gold views, filter and pill widgets as their callback.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ShowSimilarResMenuConfig
import com.library.zomato.ordering.data.ShowToolTipData
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.filter.MenuFilterHelper
import com.library.zomato.ordering.menucart.filter.MenuFilterListener
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.gold.views.GoldViewListener
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.repo.MenuRepository
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSectionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SwitchViewHolder
import com.library.zomato.ordering.menucart.tracking.MenuTracker
import com.library.zomato.ordering.menucart.views.MenuCartUiListener
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Listener
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.SnippetStateStatusData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1State
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface MenuCartViewModel2 : MenuCartUiListener, GoldViewListener, MenuSectionViewHolder.Listener, FilterV14Listener, SwitchViewHolder.Listener, PillView.Listener, MenuFilterListener {
    /**
     * Takes the row position and the item id together. Nothing in the signature ties them, so
     * callers must pass a pair that refers to the same row.
     */
    fun updateItemNote(position: Int, itemId: String, note: String)

    /**
     * Packs a string-keyed map of states and a separate string into one Pair. Observers get both
     * in a single emission instead of two LiveData updates that could arrive out of step.
     */
    fun getCallServerStates(): LiveData<Pair<HashMap<String, CallServerStateData>, String>>

    /**
     * The filter item is nullable, so implementations must accept a call that carries no selected
     * item.
     */
    fun onFilterItemSelected(filterItem: FilterObject.FilterItem?)

    /**
     * Wraps the payload in ConsumableEvent rather than exposing it bare, so observers must unwrap
     * it themselves. The add, update, remove, close, error and sheet customization getters all
     * share this same CustomizationHelperData payload type.
     */
    fun getCustomizationOpenEvent(): LiveData<ConsumableEvent<CustomizationHelperData>>

    fun refreshCart()

    fun openFeedback(context: Context)

    /**
     * A Void stream carries no data: any value observers receive is null, and only the fact of an
     * emission matters.
     */
    fun getRefreshEvent(): LiveData<Void>

    fun getCustomizationUpdateEvent(): LiveData<ConsumableEvent<CustomizationHelperData>>

    fun removeCoupon(couponCode: String)

    /**
     * Both arguments are nullable, so a click may arrive without strip data, without an order
     * item, or without either.
     */
    fun onQuickNavItemClicked(stripData: V2QuickNavStripData?, orderItemData: QuickNavOrderItemData?)

    fun getSelectedTabId(): String?

    fun getSubcategoryRailChannel(): Channel<MenuSubcategoryRailData>

    fun isCartEmpty(): Boolean

    fun refreshMenu()

    fun onQueryChanged(query: String)

    fun dismissSheet()

    fun isLoadingVisible(): LiveData<Boolean>

    fun isGoldMember(): Boolean

    /**
     * The shouldNotify flag lets callers change selection without triggering a notification, which
     * is useful when several changes are batched.
     */
    fun setItemSelected(itemId: String?, isSelected: Boolean, shouldNotify: Boolean)

    fun scrollToCategory(position: Int)

    fun onFabSelected(fabListData: MenuFab.FabListData, position: Int)

    fun handleAction(actionData: ActionData?, source: String?)

    fun showLoader()

    fun getSimilarResMenuConfig(): LiveData<ShowSimilarResMenuConfig>

    fun getDismissEvent(): LiveData<Void>

    fun getGoldActionEvent(): LiveData<ConsumableEvent<GoldActionWithTrackingData>>

    fun getMenuTracker(): MenuTracker?

    fun getScrollTopEvent(): SingleLiveEvent<Void>

    fun removeOrderItems(orderItems: List<OrderItem>?)

    /**
     * A SharedFlow broadcasts each emission to every active collector and, unlike StateFlow, is
     * not required to hold a current value for new collectors.
     */
    fun getActionItemFlow(): SharedFlow<ActionItemData>

    fun getBackPressEvent(): SingleLiveEvent<Boolean>

    fun getAlertPopupEvent(): LiveData<ConsumableEvent<CustomAlertPopupData>>

    fun showSnackbar(message: String?)

    fun getRatingSnippetData(): LiveData<RatingSnippetType1State>

    fun getCustomizationSheetEvent(): LiveData<ConsumableEvent<CustomizationHelperData>>

    /**
     * Both item models may be null, so a step can arrive with only quantity, position and
     * direction. The direction is passed explicitly in isIncrement instead of being inferred by
     * comparing quantities.
     */
    fun onItemStepped(menuItemData: MenuItemData?, zMenuItem: ZMenuItem?, quantity: Int, position: Int, isIncrement: Boolean)

    fun onSimilarRestaurantSelected(restaurantPair: Pair<String, Restaurant>)

    fun hideKeyboard()

    fun isCheckoutVisible(): LiveData<Boolean>

    fun onFabClicked(fabListData: MenuFab.FabListData)

    fun onFabItemAdded(fabListData: MenuFab.FabListData, position: Int)

    fun getSelectedCategory(): LiveData<ZMenuCategory>

    /**
     * The result uses star projections on both sides, so callers must cast each component before
     * use, and the result may be null.
     */
    fun pairItemsWithId(id: String?, items: List<*>?): Pair<*, *>?

    fun isMenuLoaded(): Boolean

    fun getCartCount(): LiveData<Int>

    fun getOfferSnackBar(): LiveData<OfferSnackBarData>

    fun getLocationText(): LiveData<String>

    fun onActionItemClicked(actionItemData: ActionItemData?)

    /**
     * Carries DynamicCartCategoryData, which CartUpdateRunnable builds from a nullable category
     * id, an add flag and a position. In that runnable the flag is true only when updateActionType
     * equals 1; for example, a type of 2 publishes false.
     */
    fun getDynamicCartCategory(): LiveData<DynamicCartCategoryData>

    fun getCustomizationAddEvent(): LiveData<ConsumableEvent<CustomizationHelperData>>

    fun getOfferActionPair(): LiveData<Pair<ActionItemData, OfferSnackBarData>>

    /**
     * The selection listener travels in the same Pair as the init model, so the schedule selector
     * receives both its setup data and its callback in one emission.
     */
    fun getScheduleInitModel(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.SelectionListener>>

    fun applyCoupon(couponCode: String?)

    fun resetFilters()

    /**
     * Nullable, so callers must treat null as "no count" rather than as zero.
     */
    fun getPendingCount(): Int?

    fun getMenuRepository(): MenuRepository

    fun scrollToSearchResult(scrollToAction: MenuSearchScrollToAction?)

    fun isVegOnly(): Boolean

    fun isSearchActive(): Boolean

    fun getPromoCodePair(): LiveData<Pair<String, String>>

    fun setRefreshing(isRefreshing: Boolean)

    fun getMaxQuantityAllowedPayload(): LiveData<MenuItemMaxQuantityAllowedPayload>

    fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet?, tabSnippetItem: BaseTabSnippetItem?)

    fun showStories(storiesData: MenuStoriesData?)

    fun clearSearch()

    /**
     * Returns MutableLiveData, so unlike the read-only getters, callers holding this reference can
     * also set values on it.
     */
    fun getCustomizationHelperInput(): MutableLiveData<ConsumableEvent<CustomizationHelperData>>

    fun isCartLoaded(): Boolean

    fun showCombos(combosData: MenuCombosData?)

    fun getQuantityEvent(): LiveData<ConsumableEvent<Int>>

    fun getSnippetResponse(): LiveData<SnippetResponseData>

    fun reloadMenu()

    fun removeItemAt(position: Int, itemId: String?)

    fun onDeepLinkReceived(deeplink: String?)

    fun onCartItemChanged(menuItemData: MenuItemData, orderItem: OrderItem?)

    fun getQuickNavStrip(): LiveData<BaseQuickNavStripData>

    fun getStepperPayload(): LiveData<StepperPayload>

    fun getStoriesData(): LiveData<MenuStoriesData>

    fun setBusy(isBusy: Boolean)

    fun findTabById(tabId: String?): ZMenuTab?

    fun getFabOptionPair(): LiveData<Pair<MenuFab.FabListData, String>>

    /**
     * Under Kotlin rules, overriding implementations inherit these defaults and may not redeclare
     * them. A bare setCartVisible() therefore always means visible with no animation.
     */
    fun setCartVisible(isVisible: Boolean = true, animate: Boolean = false)

    fun getRvItems(): LiveData<ArrayList<UniversalRvData>>

    fun getSelectedMenuItem(): LiveData<MenuItemData>

    fun getCityName(): String

    fun isSearchVisible(): LiveData<Boolean>

    fun getMenuData(): LiveData<ZMenu>

    /**
     * Another mutable loading holder; isLoadingVisible and getLoadingFlow expose loading through
     * other types, and nothing here says they share one source.
     */
    fun getLoadingState(): MutableLiveData<Boolean>

    fun showError(message: String?)

    fun getHeaderItem(): LiveData<UniversalRvData>

    fun onBackPressed()

    fun onActionTapped(actionItemData: ActionItemData)

    fun getRetryEvent(): LiveData<Void>

    fun getCloseEvent(): SingleLiveEvent<Void>

    fun isAddOnsVisible(): Boolean

    fun getSelectedTabIndex(): Int?

    fun getItemSelectionEvent(): LiveData<ConsumableEvent<Pair<String, Boolean>>>

    fun isOffline(): Boolean

    fun onPromoApplied(promoCode: String)

    /**
     * Non-null on both sides, so implementations must return a list of ids and a header even when
     * they have nothing to show.
     */
    fun getIdsAndHeaderPair(): Pair<List<String>, UniversalRvData>

    fun indexOfCategory(category: ZMenuCategory?): Int

    fun getErrorMessageEvent(): LiveData<ConsumableEvent<String>>

    fun addItem(menuItemData: MenuItemData, orderItem: OrderItem?, quantity: Int, source: String)

    fun getFooterItem(): LiveData<UniversalRvData>

    /**
     * A StateFlow always holds a current value. A new collector gets the latest value at once, and
     * consecutive equal values are conflated, so setting true twice emits only once.
     */
    fun getLoadingFlow(): StateFlow<Boolean>

    fun getCustomizationRemoveEvent(): LiveData<ConsumableEvent<CustomizationHelperData>>

    /**
     * Both the argument and the result are non-null, so this mapping must yield data for every
     * order item it is given.
     */
    fun getCartOrderItemData(orderItem: OrderItem): CartOrderItemData

    /**
     * The Int and the Boolean travel as one Pair, so each change reports both values together.
     */
    fun onCategoryExpansionChanged(expansionPair: Pair<Int, Boolean>)

    fun onSnippetStateChanged(statusData: SnippetStateStatusData)

    /**
     * Returns a Boolean result that callers can branch on, while taking a toggle that may be null.
     */
    fun checkAndUpdateBookmarkState(toggleButtonData: ToggleButtonData?, resId: String): Boolean

    fun checkForBxGyAutoAddition()

    /**
     * The defaults are inherited by overrides, so setFilterApplied() with no arguments means
     * applied and not scrolling.
     */
    fun setFilterApplied(isApplied: Boolean = true, shouldScroll: Boolean = false)

    fun getAnimationEvent(): SingleLiveEvent<AnimationData>

    fun getFilterHelper(): MenuFilterHelper

    /**
     * Only menuItemData, source and isCustomisationFlow have no default. Because source follows
     * the defaulted orderItem, callers usually name it, for example addItemWithOptions(data,
     * source = s, isCustomisationFlow = false), which leaves orderItem null, position 0,
     * categoryId null, both flags false, parentItemId null and maxQuantity null. Note that source
     * must still be passed even though it may be null.
     */
    fun addItemWithOptions(menuItemData: MenuItemData, orderItem: OrderItem? = null, source: String?, isCustomisationFlow: Boolean, position: Int = 0, categoryId: String? = null, isFromSearch: Boolean = false, isFromRecommendation: Boolean = false, parentItemId: String? = null, maxQuantity: Int? = null)

    /**
     * The tab snippet argument is nullable, so the list can be shown without tab data.
     */
    fun showFabList(fabList: List<MenuFab.FabListData>, title: String?, isExpanded: Boolean, tabSnippetData: TabSnippetType5Data?)

    fun getCartClearedEvent(): SingleLiveEvent<Void>

    fun getLinkedDishAddedEvent(): LiveData<AddedLinkedDishInfoModel>

    fun resetCart()

    fun setCustomerNote(note: String?)

    fun getNavigationUrlEvent(): LiveData<ConsumableEvent<String>>

    fun getResourceStatusEvent(): LiveData<ConsumableEvent<Resource.Status>>

    fun getGoldUnlockEvent(): LiveData<ConsumableEvent<GoldUnlockPopupData>>

    fun getRestaurantNamePair(): LiveData<Pair<String, String>>

    fun refreshCartData()

    fun getGoldElementData(): LiveData<GoldElementData>

    fun isMenuEmpty(): Boolean

    fun getRestaurantEvent(): LiveData<ConsumableEvent<Restaurant>>

    fun showSubcategoryRail(railData: MenuSubcategoryRailData)

    fun getSubtitleText(): LiveData<String>

    fun getAddOrRemoveItemFromFavCategory(): LiveData<FavoriteCategoryData>

    fun getBottomButtonLD(): LiveData<BottomButtons>

    fun getLoadCachedCart(): LiveData<ConsumableEvent<Void>>

    fun getOpenIndividualPhotoEvent(): LiveData<ConsumableEvent<Bundle>>

    fun getOverlayLD(): LiveData<NitroOverlayData>

    fun getSearchBarData(): LiveData<SearchBarData>

    fun getToastEvent(): LiveData<ConsumableEvent<String>>

    /**
     * Typed as LiveData<Any>, so observers must check the runtime type of each value before acting
     * on it.
     */
    fun getUpdateItemEvent(): LiveData<Any>

    fun getUpdateMenuCheckoutLD(): LiveData<Boolean>

    fun isFabVisible(): LiveData<Boolean>

    fun onItemClicked(menuItemData: MenuItemData?, source: String)

    /**
     * The nullable Boolean gives three states; callers must handle null separately from false.
     */
    fun isRecommendationShown(): Boolean?

    fun isCartSyncing(): Boolean

    fun getToolTipData(): MutableLiveData<ShowToolTipData>

    fun getFabData(): LiveData<MenuFabData>

    fun getMenuHelper(): MenuCartHelper

    fun buildOfferSheet(actionData: ActionData?): OfferItemSelectionSheetModel?

    fun getAlertAction(): LiveData<AlertActionData>

    fun getTitleText(): LiveData<TextData>

    fun isCartEditable(): Boolean

    fun onQuantityChanged(quantity: Int, itemId: String?)

    fun hideCart()

    /**
     * Being a HashSet, duplicates are decided by MenuItemData's equals and hashCode, not by object
     * identity.
     */
    fun getViewedMenuItems(): HashSet<MenuItemData>

    fun onResultReceived(result: Any?)

    fun getCategoryCountPair(): LiveData<Pair<String, Int>>

    fun getFabSelectionPair(): LiveData<Pair<MenuFab.FabListData, String>>

    fun getNavigationEvent(): LiveData<Void>

    fun onActionItemSelected(actionItemData: ActionItemData?)

    fun getPrimaryAction(): LiveData<ActionData>

    fun getColorConfig(): LiveData<MenuColorConfig>

    /**
     * Always returns a non-null payload for the given item and incoming payload.
     */
    fun getPayloadFor(item: UniversalRvData, payload: Any): Any

    fun getCheckoutButtonData(): LiveData<MenuCheckoutButtonData>

    fun getViewClickEvent(): MutableLiveData<Pair<String, View>>

    fun hideFab()

    fun getActionEvent(): LiveData<ConsumableEvent<ActionItemData>>

    fun clearFilters()

    fun onCategoryHeaderClicked(headerData: MenuCategoryHeaderData?)

    fun getCustomizationErrorEvent(): LiveData<ConsumableEvent<CustomizationHelperData>>

    fun getHeaderTitle(): LiveData<String>

    fun getFabButtonData(): LiveData<MenuFabButtonData>

    /**
     * Accepts any payload or null, so implementations must check its type before use.
     */
    fun onPayloadReceived(payload: Any?)

    fun showBlockers(blockers: List<BlockerItemData>?)

    fun onCheckoutClicked()

    fun onAddOnsToggled(addOnsData: AddOnsCollapsibleData)

    fun getPromoDetailsEvent(): LiveData<ConsumableEvent<PromoDetailsFragment.InitModel>>

    fun onSearchSubmitted(query: String)

    fun getSimilarCartEvent(): LiveData<SimilarCartEventData>

    fun onAddressSelected(addressPair: Pair<String, String>)

    fun onTagSelected(tag: String?)

    fun setCheckoutEnabled(isEnabled: Boolean)

    /**
     * A plain list, unlike getRvItems, so reading it gives a snapshot with no change
     * notifications.
     */
    fun getRvDataList(): ArrayList<UniversalRvData>

    fun onARButtonClicked(menuItemData: MenuItemData?)

    fun onAccordionClicked(position: Int, accordionData: AccordionType2Data)

    fun onItemViewed(menuItemData: MenuItemData)

    fun onMenuItemExitedFromViewPort(menuItemData: MenuItemData)

    fun onOfferUnlockPopupShown(popupData: CustomAlertPopupData)

    fun onRetryClicked()

    fun onItemActionClicked(menuItemData: MenuItemData, actionItemData: ActionItemData?)

    fun showBottomSheet(bottomSheetData: GenericBottomSheetData)

    fun isSearchLoading(): LiveData<Boolean>

    fun onCollapsibleItemToggled(collapsibleItemData: MenuCollapsibleItemData)

    fun getButtonData(): LiveData<ButtonData>

    /**
     * Pairs the video data with its PlaybackInfo in one event, so the two always arrive together.
     */
    fun getVideoPlaybackEvent(): LiveData<ConsumableEvent<Pair<BaseVideoData, PlaybackInfo>>>

    /**
     * The star projection means that, through this type, setValue accepts only Nothing; callers
     * can read values as Any? but cannot set any without a cast.
     */
    fun getPendingActions(): MutableLiveData<*>

    fun removeItem(menuItemData: MenuItemData, quantity: Int, source: String)

    fun getScrollEvent(): LiveData<Void>

    fun onOrderItemRemoved(orderItem: OrderItem?)

    fun getRestaurantSelectionEvent(): LiveData<ConsumableEvent<Pair<String, Restaurant>>>

    fun getSearchSheetColors(): LiveData<SearchBottomSheetColorConfig>

    /**
     * The Boolean and the String arrive together in one Pair emission.
     */
    fun getLoginStatePair(): LiveData<Pair<Boolean, String>>

    fun getRestaurantName(): String

    fun getCheckoutEvent(): LiveData<Void>

    fun updateFab(fabListData: MenuFab.FabListData, position: Int, isSelected: Boolean)

    fun getCombosData(): LiveData<MenuCombosData>

    fun resetMenu()

    fun getTabsLayoutEvent(): LiveData<ConsumableEvent<MenuTabsLayoutUiData>>

    fun getLinkedDishInfoEvent(): LiveData<AddedLinkedDishInfoModel>

    fun getCartTracker(): MenuTracker?

    fun onCategorySelected(category: ZMenuCategory?)

    fun getCartRefreshEvent(): LiveData<ConsumableEvent<Void>>

    fun getScrollPositionPair(): LiveData<Pair<Int, String>>

    fun getGoldPlanEvent(): LiveData<ConsumableEvent<GoldPlanBottomSheetFragment.InitModel>>

    fun setCartLoading(isLoading: Boolean)

    fun showPromoDetails(initModel: PromoDetailsFragment.InitModel)

    fun onBackToMenu()

    fun getCloseSheetEvent(): LiveData<Void>

    fun isCartOpen(): Boolean

    /**
     * Same star-projected mutable type as getPendingActions, so through this reference it is
     * readable but not writable.
     */
    fun getRetryState(): MutableLiveData<*>

    fun collapseCart()

    fun getClearFilterEvent(): LiveData<Void>

    /**
     * Decides visibility per item; callers pass the row data itself, not a position.
     */
    fun isItemVisible(item: UniversalRvData): Boolean

    fun getCustomizationCloseEvent(): LiveData<ConsumableEvent<CustomizationHelperData>>

    fun onItemActionTap(actionItemData: ActionItemData?)

    fun isSearchEnabled(): LiveData<Boolean>

    fun onScreenClosed()

    fun onRefreshPage(refreshPageData: MenuRefreshPageData?)

    /**
     * Non-null return, so implementations must always supply a model.
     */
    fun getAddOnRecommendation(): OpenAddOnRecommendationModel

    fun expandCart()

    /**
     * Returns a non-null String, so callers need no null check.
     */
    fun getCuisineNames(): String
}
