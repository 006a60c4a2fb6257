/*
 * Implements MenuCartViewModel2 for the menu page. Menu loading, unit-by-unit item counts, cart
 * refreshes and action handling are forwarded to the host MenuFragmentViewModelImpl. Search,
 * filter, tab, floating-button, coupon and cart-panel state stay in this object's own fields. The
 * host's menuLiveData feeds three readers: menuData keeps the last ZMenu, loadingState mirrors the
 * LOADING status, and menuLoadObserver (registered in init, removed in onCleared) reports cart
 * loading and copies parts of a ZMenuInfo into the panel's LiveData. Views read everything through
 * getters that return the private LiveData, flows and channel. Setters write one of these and call
 * host.refreshCart wherever the cart may change.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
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
import com.library.zomato.ordering.menucart.tracking.MenuTracker
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.android.zcommons.filters.data.FilterObject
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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The menu page's menu/cart contract, what the menu's rows, tabs, search, floating button and cart
 * panel call and observe. Menu loading, cart counts and actions go through the menu page's view
 * model [host]; the rest (search, filters, tabs, panel, events) is kept here.
 */
class MenuCartViewModelImpl(private val host: MenuFragmentViewModelImpl) : ViewModel(), MenuCartViewModel2 {

    /**
     * Holds the last menu whose resource data is a ZMenu; a resource with null data or another
     * type leaves the previous menu in place. A MediatorLiveData only forwards source changes
     * while it has active observers. So this stays null, and isMenuLoaded stays false, until
     * something observes getMenuData().
     */
    private val menuData = MediatorLiveData<ZMenu>().apply {
        addSource(host.menuRepository.menuLiveData) { res -> (res?.data as? ZMenu)?.let { value = it } }
    }
    private val loadingState = MediatorLiveData<Boolean>().apply {
        // True only while the latest resource's status is LOADING; a null resource gives false.
        // Like menuData, it follows the source only while observed.
        addSource(host.menuRepository.menuLiveData) { res -> value = res?.status == Resource.Status.LOADING }
    }
    /** The cart loads with the menu: its loading is told to the page, and the menu's bottom buttons come with it. */
    private val menuLoadObserver = androidx.lifecycle.Observer<Resource<Any>?> { res ->
        setCartLoading(res?.status == Resource.Status.LOADING)
        (res?.data as? com.library.zomato.ordering.data.ZMenuInfo)?.let { menu ->
            menu.bottomButtons?.let { bottomButton.value = it }
            // Its sticky tab row reaches the menu's tab, its gold strip the floating button.
            menu.stickyTabs?.let { snippetResponse.value = it }
            // Each of the three fields is copied only when the menu carries it. A reload whose
            // menu lacks one keeps the value an earlier load set.
            menu.goldElementData?.let { goldElementData.value = it }
        }
    }
    /**
     * StateFlow copy of the busy flag written by setBusy. A StateFlow skips values equal to its
     * current one, so repeated setBusy(true) calls reach collectors once.
     */
    private val loadingFlow = MutableStateFlow(false)
    /**
     * Has no replay and 16 extra buffer slots, so onActionItemClicked can use tryEmit without
     * suspending. With no subscriber the action is simply lost. With slow subscribers and a full
     * buffer, tryEmit returns false and the action is dropped.
     */
    private val actionItemFlow = MutableSharedFlow<ActionItemData>(extraBufferCapacity = 16)
    /**
     * A conflated channel keeps only the newest unread rail, so trySend replaces a rail the view
     * has not taken yet instead of queueing it.
     */
    private val subcategoryRailChannel = Channel<MenuSubcategoryRailData>(Channel.CONFLATED)
    /**
     * The menu rows. Add and remove calls find an item's position by looking it up in this list,
     * and getRvDataList returns the list object itself. resetMenu replaces it with an empty list.
     */
    private val rvItems = MutableLiveData<ArrayList<UniversalRvData>>(ArrayList())
    /**
     * Rows currently on screen. A HashSet, so MenuItemData equality decides whether two rows count
     * as one entry.
     */
    private val viewedItems = HashSet<MenuItemData>()
    /**
     * Selection flag per item id, written by setItemSelected; a later call for the same id
     * overwrites the flag.
     */
    private val selectedItems = HashMap<String, Boolean>()
    /**
     * Keyed by filter key, and insertion order is kept. The map being non-empty is what
     * onFilterItemSelected reports as "filters applied".
     */
    private val appliedFilters = LinkedHashMap<String, FilterObject.FilterItem>()
    /**
     * One note per item id; a later note for the same id replaces the earlier one. getItemNote
     * reads it back.
     */
    private val itemNotes = HashMap<String, String>()
    /**
     * Tabs seen through selectTab, with no duplicates by equality. tabsByIndex maps each selected
     * index to its tab for findTabById.
     */
    private val tabs = ArrayList<ZMenuTab>()
    private val tabsByIndex = HashMap<Int, ZMenuTab>()
    /**
     * Grows as indexOfCategory meets new categories, so a category's index is the order in which
     * it was first looked up, not its place in the menu.
     */
    private val categories = ArrayList<ZMenuCategory>()
    private val filterHelper = MenuFilterHelper()
    private val menuHelper = MenuCartHelper()
    /**
     * One tracker instance, returned by both getMenuTracker and getCartTracker.
     */
    private val menuTracker = MenuTracker()
    /**
     * Null or the last typed text. Search counts as active only when this is non-empty.
     */
    private var searchQuery: String? = null
    private var selectedTabIndex: Int? = null
    private var selectedTabId: String? = null
    /**
     * Flipped by each onTagSelected(VEG_TAG) call and set back to false by resetFilters.
     */
    private var vegOnly = false
    private var cartOpen = false
    /**
     * Becomes true the first time setCartLoading(false) runs; no method here sets it back.
     */
    private var cartLoaded = false
    /**
     * True while the cart is loading. isCartEditable and isCartSyncing read it.
     */
    private var cartSyncing = false
    /**
     * Starts true. onCheckoutClicked fires only while this is true and the cart has items.
     */
    private var checkoutEnabled = true
    private var pendingCount: Int? = null
    /**
     * Three states: null until an item is added with isFromRecommendation set, then true for the
     * rest of this object's life.
     */
    private var recommendationShown: Boolean? = null
    /**
     * Toggled by every onAddOnsToggled call, whatever the data passed in.
     */
    private var addOnsVisible = false
    private var customerNote: String? = null
    /**
     * Kept in the order coupons were applied. Adding a code already present leaves the set
     * unchanged.
     */
    private val appliedCoupons = LinkedHashSet<String>()
    private val bookmarkedResIds = HashSet<String>()

    val customerNoteText: String? get() = customerNote
    /**
     * Returns the live set behind a read-only type, so a caller holding it sees later applies and
     * removals.
     */
    val couponCodes: Set<String> get() = appliedCoupons

    // ---- events and state the views observe
    private val callServerStates = MutableLiveData<Pair<HashMap<String, CallServerStateData>, String>>()
    /**
     * Customisation events wrapped in ConsumableEvent. Of these six, only customizationOpen is
     * written here, by addItemWithOptions.
     */
    private val customizationOpen = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    private val customizationUpdate = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    private val customizationAdd = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    private val customizationRemove = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    private val customizationClose = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    private val customizationError = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    /** A customisable item's add opens its customisation page with the item's option rows. */
    private val customizationSheet = MediatorLiveData<ConsumableEvent<CustomizationHelperData>>().apply {
        // Turns each host customisation event into helper data holding the item's groups (empty
        // when it has none) and its id. Like the other mediators, it forwards only while the sheet
        // event is observed.
        addSource(host.customisationItemEvent) { value = ConsumableEvent(CustomizationHelperData(it.customisationGroups.orEmpty(), it.itemId)) }
    }
    /**
     * Returned as MutableLiveData, so the customisation page itself posts its input here.
     */
    private val customizationInput = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    /**
     * Signal-only events fired through call(). They carry no value, and the views react to the
     * firing itself.
     */
    private val refreshEvent = SingleLiveEvent<Void>()
    private val dismissEvent = SingleLiveEvent<Void>()
    private val retryEvent = SingleLiveEvent<Void>()
    private val closeEvent = SingleLiveEvent<Void>()
    private val scrollTopEvent = SingleLiveEvent<Void>()
    private val scrollEvent = SingleLiveEvent<Void>()
    private val checkoutEvent = SingleLiveEvent<Void>()
    private val closeSheetEvent = SingleLiveEvent<Void>()
    private val clearFilterEvent = SingleLiveEvent<Void>()
    private val navigationEvent = SingleLiveEvent<Void>()
    private val cartClearedEvent = SingleLiveEvent<Void>()
    /**
     * Carries true when onBackPressed finds no search open to close.
     */
    private val backPressEvent = SingleLiveEvent<Boolean>()
    private val animationEvent = SingleLiveEvent<AnimationData>()
    /**
     * Written by setBusy together with loadingFlow and the host's own loading flag.
     */
    private val loadingVisible = MutableLiveData(false)
    /**
     * Set by setCartVisible when the panel opens or closes. It is not recomputed when the cart's
     * contents change later.
     */
    private val checkoutVisible = MutableLiveData(false)
    private val searchVisible = MutableLiveData(false)
    private val searchLoading = MutableLiveData(false)
    private val searchEnabled = MutableLiveData(true)
    private val fabVisible = MutableLiveData(false)
    /**
     * Mirrors the last setCheckoutEnabled value for the menu's checkout views.
     */
    private val updateMenuCheckout = MutableLiveData<Boolean>()
    private val similarResMenuConfig = MutableLiveData<ShowSimilarResMenuConfig>()
    private val goldActionEvent = MutableLiveData<ConsumableEvent<GoldActionWithTrackingData>>()
    private val goldUnlockEvent = MutableLiveData<ConsumableEvent<GoldUnlockPopupData>>()
    private val goldPlanEvent = MutableLiveData<ConsumableEvent<GoldPlanBottomSheetFragment.InitModel>>()
    /**
     * Filled from a loaded ZMenuInfo's gold strip by menuLoadObserver.
     */
    private val goldElementData = MutableLiveData<GoldElementData>()
    private val alertPopupEvent = MutableLiveData<ConsumableEvent<CustomAlertPopupData>>()
    private val ratingSnippetData = MutableLiveData<RatingSnippetType1State>()
    private val selectedCategory = MutableLiveData<ZMenuCategory>()
    private val offerSnackBar = MutableLiveData<OfferSnackBarData>()
    private val locationText = MutableLiveData<String>()
    private val offerActionPair = MutableLiveData<Pair<ActionItemData, OfferSnackBarData>>()
    /**
     * The schedule selector to open: its init model paired with the listener of the pick.
     */
    private val scheduleInitModel = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.SelectionListener>>()
    /**
     * Code paired with APPLIED or REMOVED, written by onPromoApplied and removeCoupon.
     */
    private val promoCodePair = MutableLiveData<Pair<String, String>>()
    /**
     * The item's count after a step or a quantity change, taken once by the view.
     */
    private val quantityEvent = MutableLiveData<ConsumableEvent<Int>>()
    /**
     * Filled from a loaded ZMenuInfo's sticky tabs by menuLoadObserver.
     */
    private val snippetResponse = MutableLiveData<SnippetResponseData>()
    private val quickNavStrip = MutableLiveData<BaseQuickNavStripData>()
    private val stepperPayload = MutableLiveData<StepperPayload>()
    private val storiesData = MutableLiveData<MenuStoriesData>()
    private val fabOptionPair = MutableLiveData<Pair<MenuFab.FabListData, String>>()
    private val fabSelectionPair = MutableLiveData<Pair<MenuFab.FabListData, String>>()
    private val selectedMenuItem = MutableLiveData<MenuItemData>()
    private val headerItem = MutableLiveData<UniversalRvData>()
    private val footerItem = MutableLiveData<UniversalRvData>()
    private val itemSelectionEvent = MutableLiveData<ConsumableEvent<Pair<String, Boolean>>>()
    private val errorMessageEvent = MutableLiveData<ConsumableEvent<String>>()
    private val linkedDishAdded = MutableLiveData<AddedLinkedDishInfoModel>()
    private val linkedDishInfo = MutableLiveData<AddedLinkedDishInfoModel>()
    private val navigationUrlEvent = MutableLiveData<ConsumableEvent<String>>()
    private val resourceStatusEvent = MutableLiveData<ConsumableEvent<Resource.Status>>()
    private val restaurantNamePair = MutableLiveData<Pair<String, String>>()
    private val restaurantEvent = MutableLiveData<ConsumableEvent<Restaurant>>()
    private val restaurantSelectionEvent = MutableLiveData<ConsumableEvent<Pair<String, Restaurant>>>()
    private val subtitleText = MutableLiveData<String>()
    private val favCategory = MutableLiveData<FavoriteCategoryData>()
    /**
     * Filled from a loaded ZMenuInfo's bottom buttons by menuLoadObserver.
     */
    private val bottomButton = MutableLiveData<BottomButtons>()
    private val loadCachedCart = MutableLiveData<ConsumableEvent<Void>>()
    /**
     * Written by refreshCartData with an event that carries no content. Only the firing matters.
     */
    private val cartRefreshEvent = MutableLiveData<ConsumableEvent<Void>>()
    private val openPhotoEvent = MutableLiveData<ConsumableEvent<Bundle>>()
    private val overlay = MutableLiveData<NitroOverlayData>()
    private val searchBarData = MutableLiveData<SearchBarData>()
    private val toastEvent = MutableLiveData<ConsumableEvent<String>>()
    private val toolTipData = MutableLiveData<ShowToolTipData>()
    private val fabData = MutableLiveData<MenuFabData>()
    private val fabButtonData = MutableLiveData<MenuFabButtonData>()
    private val alertAction = MutableLiveData<AlertActionData>()
    private val titleText = MutableLiveData<TextData>()
    private val headerTitle = MutableLiveData<String>()
    private val categoryCountPair = MutableLiveData<Pair<String, Int>>()
    private val primaryAction = MutableLiveData<ActionData>()
    private val colorConfig = MutableLiveData<MenuColorConfig>()
    private val checkoutButtonData = MutableLiveData<MenuCheckoutButtonData>()
    private val viewClickEvent = MutableLiveData<Pair<String, View>>()
    private val actionEvent = MutableLiveData<ConsumableEvent<ActionItemData>>()
    private val promoDetailsEvent = MutableLiveData<ConsumableEvent<PromoDetailsFragment.InitModel>>()
    private val similarCartEvent = MutableLiveData<SimilarCartEventData>()
    private val buttonData = MutableLiveData<ButtonData>()
    private val videoPlaybackEvent = MutableLiveData<ConsumableEvent<Pair<BaseVideoData, PlaybackInfo>>>()
    private val pendingActions = MutableLiveData<List<ActionItemData>>()
    private val searchSheetColors = MutableLiveData<SearchBottomSheetColorConfig>()
    private val loginStatePair = MutableLiveData<Pair<Boolean, String>>()
    private val combosData = MutableLiveData<MenuCombosData>()
    private val tabsLayoutEvent = MutableLiveData<ConsumableEvent<MenuTabsLayoutUiData>>()
    /**
     * Row position to scroll to, paired with the selected tab id, or with "" when no tab is
     * selected.
     */
    private val scrollPositionPair = MutableLiveData<Pair<Int, String>>()
    private val retryState = MutableLiveData<Boolean>()
    private val bottomSheetEvent = MutableLiveData<ConsumableEvent<GenericBottomSheetData>>()
    private val blockersData = MutableLiveData<List<BlockerItemData>>()

    // ---- menu load and state
    override fun refreshMenu() = host.refreshMenu()
    /**
     * Same as refreshMenu. Both go to the host's menu reload.
     */
    override fun reloadMenu() = refreshMenu()
    /**
     * The rows are cleared before the reload starts, so views drop the old menu instead of showing
     * it until new data arrives.
     */
    override fun resetMenu() {
        rvItems.value = ArrayList()
        refreshMenu()
    }
    override fun onRefreshPage(refreshPageData: MenuRefreshPageData?) = host.applyRefreshPage(refreshPageData)
    /**
     * Tells the views the retry happened, then starts the reload.
     */
    override fun onRetryClicked() {
        retryEvent.call()
        refreshMenu()
    }
    /**
     * A pull-to-refresh reuses setBusy, so it drives the same loader as any other busy state.
     */
    override fun setRefreshing(isRefreshing: Boolean) = setBusy(isRefreshing)
    /**
     * Writes one flag to three places: the LiveData views observe, the StateFlow collectors read,
     * and the host. Assigning LiveData.value must happen on the main thread, so this and the other
     * direct setters here are main-thread only.
     */
    override fun setBusy(isBusy: Boolean) {
        loadingVisible.value = isBusy
        loadingFlow.value = isBusy
        host.setLoading(isBusy)
    }
    override fun showLoader() = setBusy(true)
    override fun isLoadingVisible(): LiveData<Boolean> = loadingVisible
    /**
     * Returns the mediator as MutableLiveData. A value a caller writes lasts only until the host's
     * next menu resource arrives.
     */
    override fun getLoadingState(): MutableLiveData<Boolean> = loadingState
    override fun getLoadingFlow(): StateFlow<Boolean> = loadingFlow
    override fun getMenuData(): LiveData<ZMenu> = menuData
    override fun getMenuRepository(): MenuRepository = host.menuRepository
    override fun getRvItems(): LiveData<ArrayList<UniversalRvData>> = rvItems
    /**
     * When rvItems holds null, a fresh empty list is returned. It is not stored, so changes to it
     * never reach the rows.
     */
    override fun getRvDataList(): ArrayList<UniversalRvData> = rvItems.value ?: ArrayList()
    /**
     * Depends on menuData, so it answers false while nothing observes getMenuData(), even after a
     * menu has loaded.
     */
    override fun isMenuLoaded(): Boolean = menuData.value != null
    /**
     * Judged by the rows, not by the menu data. A loaded menu whose rows were reset counts as
     * empty.
     */
    override fun isMenuEmpty(): Boolean = getRvDataList().isEmpty()
    /**
     * True only while the latest resource has ERROR status. A retry's LOADING status turns it back
     * to false.
     */
    override fun isOffline(): Boolean = host.menuRepository.menuLiveData.value?.status == Resource.Status.ERROR
    override fun getOverlayLD(): LiveData<NitroOverlayData> = overlay
    override fun getHeaderItem(): LiveData<UniversalRvData> = headerItem
    override fun getFooterItem(): LiveData<UniversalRvData> = footerItem
    override fun getTitleText(): LiveData<TextData> = titleText
    override fun getSubtitleText(): LiveData<String> = subtitleText
    override fun getHeaderTitle(): LiveData<String> = headerTitle
    override fun getColorConfig(): LiveData<MenuColorConfig> = colorConfig
    override fun getSearchBarData(): LiveData<SearchBarData> = searchBarData
    override fun getRefreshEvent(): LiveData<Void> = refreshEvent
    override fun getRetryEvent(): LiveData<Void> = retryEvent
    override fun getRetryState(): MutableLiveData<*> = retryState
    override fun getResourceStatusEvent(): LiveData<ConsumableEvent<Resource.Status>> = resourceStatusEvent
    override fun getSnippetResponse(): LiveData<SnippetResponseData> = snippetResponse
    /**
     * First holds the ids of the MenuItemData rows, skipping rows without an id. Second is the
     * header item, else the first row, else a blank MenuItemData, so it is never null.
     */
    override fun getIdsAndHeaderPair(): Pair<List<String>, UniversalRvData> =
        Pair(getRvDataList().filterIsInstance<MenuItemData>().mapNotNull { it.itemId }, headerItem.value ?: getRvDataList().firstOrNull() ?: MenuItemData())
    /**
     * The payload is passed through unchanged, whatever the row.
     */
    override fun getPayloadFor(item: UniversalRvData, payload: Any): Any = payload
    /**
     * Uses equality, so an equal row at another position also counts as visible.
     */
    override fun isItemVisible(item: UniversalRvData): Boolean = getRvDataList().contains(item)
    /**
     * Null when either argument is null, otherwise the two paired unchanged.
     */
    override fun pairItemsWithId(id: String?, items: List<*>?): Pair<*, *>? = if (id == null || items == null) null else Pair(id, items)

    // ---- cart item operations
    override fun addItem(menuItemData: MenuItemData, orderItem: OrderItem?, quantity: Int, source: String) {
        // Adds one unit per repeat, at least once: quantity 0 or -2 still adds one unit, and 3
        // adds three. The position is looked up on each repeat and is -1 for an item not in the
        // rows. Afterwards the order item takes the row's count, whatever that became.
        repeat(quantity.coerceAtLeast(1)) { host.onItemAdded(menuItemData, getRvDataList().indexOf(menuItemData)) }
        orderItem?.quantity = menuItemData.count
    }
    /**
     * The checks run in order: the quantity limit first, then the customisation flow, then a plain
     * one-unit add. With maxQuantity 3, a count of 3 only sends the limit payload, and a count of
     * 2 adds one unit to reach 3.
     */
    override fun addItemWithOptions(menuItemData: MenuItemData, orderItem: OrderItem?, source: String?, isCustomisationFlow: Boolean, position: Int, categoryId: String?, isFromSearch: Boolean, isFromRecommendation: Boolean, parentItemId: String?, maxQuantity: Int?) {
        // A maximum already reached adds nothing; the rows hear of the limit instead.
        if (maxQuantity != null && menuItemData.count >= maxQuantity) {
            // The rows observing this payload learn that the item hit its limit; the count is left
            // as it was.
            host.maxQuantityLiveData.value = MenuItemMaxQuantityAllowedPayload(menuItemData.itemId, maxQuantity)
            return
        }
        // An item added through its customisation opens the customisation first.
        if (isCustomisationFlow) {
            // Only the item id is sent. The customisation page does the add once the choices are
            // made.
            customizationOpen.value = ConsumableEvent(CustomizationHelperData(itemId = menuItemData.itemId))
            return
        }
        // Once true it stays true; nothing here sets it back to false or null.
        if (isFromRecommendation) recommendationShown = true
        // Unlike addItem, this uses the position the caller passed instead of looking the row up.
        host.onItemAdded(menuItemData, position)
        orderItem?.quantity = menuItemData.count
    }
    /**
     * Removes one unit per repeat, at least once, at the looked-up position (-1 if not in the
     * rows).
     */
    override fun removeItem(menuItemData: MenuItemData, quantity: Int, source: String) {
        repeat(quantity.coerceAtLeast(1)) { host.onItemRemoved(menuItemData, getRvDataList().indexOf(menuItemData)) }
    }
    /**
     * Does nothing when the position holds no MenuItemData. A given itemId must match that row, so
     * a stale position that now holds another item removes nothing. A null itemId removes without
     * the check.
     */
    override fun removeItemAt(position: Int, itemId: String?) {
        val item = getRvDataList().getOrNull(position) as? MenuItemData ?: return
        if (itemId == null || item.itemId == itemId) host.onItemRemoved(item, position)
    }
    /**
     * Moves the count by exactly one unit, whatever quantity says, then reports the row's
     * resulting count.
     */
    override fun onItemStepped(menuItemData: MenuItemData?, zMenuItem: ZMenuItem?, quantity: Int, position: Int, isIncrement: Boolean) {
        menuItemData ?: return
        if (isIncrement) host.onItemAdded(menuItemData, position) else host.onItemRemoved(menuItemData, position)
        quantityEvent.value = ConsumableEvent(menuItemData.count)
    }
    /**
     * Steps one unit at a time until count equals the target; targets below zero become 0. From
     * count 1, target 3 adds two units; from count 4, target -2 removes four. Both loops end only
     * when count reaches the target, so each host call must change count by one. A null itemId
     * matches the first row whose id is null.
     */
    override fun onQuantityChanged(quantity: Int, itemId: String?) {
        val item = getRvDataList().filterIsInstance<MenuItemData>().firstOrNull { it.itemId == itemId } ?: return
        val position = getRvDataList().indexOf(item)
        while (item.count < quantity) host.onItemAdded(item, position)
        while (item.count > quantity.coerceAtLeast(0)) host.onItemRemoved(item, position)
        quantityEvent.value = ConsumableEvent(item.count)
    }
    /**
     * Stored by item id; the position plays no part.
     */
    override fun updateItemNote(position: Int, itemId: String, note: String) {
        itemNotes[itemId] = note
    }
    fun getItemNote(itemId: String): String? = itemNotes[itemId]
    override fun setCustomerNote(note: String?) {
        customerNote = note
    }
    /**
     * A null list removes nothing; otherwise each order item is cleared from the menu in turn.
     */
    override fun removeOrderItems(orderItems: List<OrderItem>?) {
        orderItems?.forEach { onOrderItemRemoved(it) }
    }
    /**
     * Removes units until the row's count is 0, so every unit of the item leaves the cart. A null
     * order item, or one with a null id, matches the first row whose id is null.
     */
    override fun onOrderItemRemoved(orderItem: OrderItem?) {
        val item = getRvDataList().filterIsInstance<MenuItemData>().firstOrNull { it.itemId == orderItem?.itemId } ?: return
        val position = getRvDataList().indexOf(item)
        while (item.count > 0) host.onItemRemoved(item, position)
    }
    /**
     * A null order item becomes quantity 0, which removes every unit of the row.
     */
    override fun onCartItemChanged(menuItemData: MenuItemData, orderItem: OrderItem?) = onQuantityChanged(orderItem?.quantity ?: 0, menuItemData.itemId)
    /**
     * No check happens here; the host's cart refresh does the work.
     */
    override fun checkForBxGyAutoAddition() = host.refreshCart()
    override fun getCartOrderItemData(orderItem: OrderItem): CartOrderItemData = CartOrderItemData(orderItem)
    override fun getStepperPayload(): LiveData<StepperPayload> = stepperPayload
    override fun getQuantityEvent(): LiveData<ConsumableEvent<Int>> = quantityEvent
    override fun getMaxQuantityAllowedPayload(): LiveData<MenuItemMaxQuantityAllowedPayload> = host.maxQuantityLiveData
    override fun getUpdateItemEvent(): LiveData<Any> = host.updateItemEvent
    override fun getLinkedDishAddedEvent(): LiveData<AddedLinkedDishInfoModel> = linkedDishAdded
    override fun getLinkedDishInfoEvent(): LiveData<AddedLinkedDishInfoModel> = linkedDishInfo
    override fun getAddOrRemoveItemFromFavCategory(): LiveData<FavoriteCategoryData> = favCategory
    override fun getDynamicCartCategory(): LiveData<DynamicCartCategoryData> = host.dynamicCartCategoryLiveData
    override fun getCategoryCountPair(): LiveData<Pair<String, Int>> = host.itemCountLiveData
    /**
     * A null id is ignored. The flag is stored either way, but views hear of it only when
     * shouldNotify is true.
     */
    override fun setItemSelected(itemId: String?, isSelected: Boolean, shouldNotify: Boolean) {
        itemId ?: return
        selectedItems[itemId] = isSelected
        if (shouldNotify) itemSelectionEvent.value = ConsumableEvent(itemId to isSelected)
    }
    override fun getItemSelectionEvent(): LiveData<ConsumableEvent<Pair<String, Boolean>>> = itemSelectionEvent

    // ---- cart panel and checkout
    override fun setCartVisible(isVisible: Boolean, animate: Boolean) {
        // The checkout shows only when the panel opens with items in the cart; an empty cart opens
        // the panel without it. animate is not used here.
        cartOpen = isVisible
        checkoutVisible.value = isVisible && !isCartEmpty()
    }
    override fun expandCart() = setCartVisible(true, true)
    override fun collapseCart() = setCartVisible(false, true)
    override fun hideCart() = setCartVisible(false, false)
    override fun isCartOpen(): Boolean = cartOpen
    /**
     * Needs both checkout enabled and a non-empty cart; otherwise the tap does nothing.
     */
    override fun onCheckoutClicked() {
        if (checkoutEnabled && !isCartEmpty()) checkoutEvent.call()
    }
    override fun setCheckoutEnabled(isEnabled: Boolean) {
        checkoutEnabled = isEnabled
        updateMenuCheckout.value = isEnabled
    }
    override fun getCheckoutButtonData(): LiveData<MenuCheckoutButtonData> = checkoutButtonData
    override fun getCheckoutEvent(): LiveData<Void> = checkoutEvent
    override fun isCheckoutVisible(): LiveData<Boolean> = checkoutVisible
    override fun getUpdateMenuCheckoutLD(): LiveData<Boolean> = updateMenuCheckout
    /**
     * The host clears the cart first, so views that react to the cleared event already see the
     * empty cart.
     */
    override fun resetCart() {
        host.resetCart()
        cartClearedEvent.call()
    }
    override fun refreshCart() = host.refreshCart()
    /**
     * The event has no content, so a null one is built and cast. The unchecked cast works because
     * generic types are erased at runtime.
     */
    override fun refreshCartData() {
        @Suppress("UNCHECKED_CAST")
        cartRefreshEvent.value = ConsumableEvent<Void?>(null) as ConsumableEvent<Void>
        host.refreshCart()
    }
    /**
     * Called by menuLoadObserver on every menu resource. The first non-loading call latches
     * cartLoaded. Each call also posts the loading flag on the app's event bus under
     * CART_LOADING_EVENT.
     */
    override fun setCartLoading(isLoading: Boolean) {
        cartSyncing = isLoading
        if (!isLoading) cartLoaded = true
        com.zomato.commons.events.EventBus.post(com.zomato.commons.events.BusEvent(CART_LOADING_EVENT, isLoading))
    }
    override fun getCartCount(): LiveData<Int> = host.cartSummaryData
    /**
     * Emptiness comes only from the host's cart, not from the rows shown here.
     */
    override fun isCartEmpty(): Boolean = !host.hasCartItems()
    /**
     * The cart can be edited only while no load is running.
     */
    override fun isCartEditable(): Boolean = !cartSyncing
    override fun isCartLoaded(): Boolean = cartLoaded
    override fun isCartSyncing(): Boolean = cartSyncing
    override fun getCartClearedEvent(): SingleLiveEvent<Void> = cartClearedEvent
    override fun getCartRefreshEvent(): LiveData<ConsumableEvent<Void>> = cartRefreshEvent
    override fun getLoadCachedCart(): LiveData<ConsumableEvent<Void>> = loadCachedCart
    override fun getPendingCount(): Int? = pendingCount
    override fun getBottomButtonLD(): LiveData<BottomButtons> = bottomButton
    override fun getButtonData(): LiveData<ButtonData> = buttonData
    override fun getCallServerStates(): LiveData<Pair<HashMap<String, CallServerStateData>, String>> = callServerStates
    override fun getSimilarCartEvent(): LiveData<SimilarCartEventData> = similarCartEvent

    // ---- menu search and filters
    override fun onQueryChanged(query: String) {
        // Only records the text and shows or hides the search view by whether it is empty; no rows
        // are filtered here.
        searchQuery = query
        searchVisible.value = query.isNotEmpty()
    }
    override fun onSearchSubmitted(query: String) {
        onQueryChanged(query)
        // The same as a typed query, plus a tracking event through the host.
        host.trackEvent("menu_search_submitted")
    }
    override fun clearSearch() {
        searchQuery = null
        searchVisible.value = false
    }
    /**
     * Null and "" both count as no search.
     */
    override fun isSearchActive(): Boolean = !searchQuery.isNullOrEmpty()
    override fun isSearchVisible(): LiveData<Boolean> = searchVisible
    override fun isSearchLoading(): LiveData<Boolean> = searchLoading
    override fun isSearchEnabled(): LiveData<Boolean> = searchEnabled
    override fun getSearchSheetColors(): LiveData<SearchBottomSheetColorConfig> = searchSheetColors
    override fun scrollToSearchResult(scrollToAction: MenuSearchScrollToAction?) {
        // The search closes first, so the scroll lands in the full menu.
        clearSearch()
        scrollEvent.call()
    }
    override fun onFilterItemSelected(filterItem: FilterObject.FilterItem?) {
        // A filter with no key is ignored. An applied filter adds or replaces its key, an
        // unapplied one removes it. The host is then given "true" or "false" as text.
        val key = filterItem?.key ?: return
        if (filterItem.isApplied) appliedFilters[key] = filterItem else appliedFilters.remove(key)
        host.setSearchFilter(key, filterItem.isApplied.toString())
        setFilterApplied(appliedFilters.isNotEmpty())
    }
    override fun setFilterApplied(isApplied: Boolean, shouldScroll: Boolean) {
        // The clear event fires only when nothing is applied. The scroll to the top is independent
        // of that.
        if (!isApplied) clearFilterEvent.call()
        if (shouldScroll) scrollTopEvent.call()
    }
    override fun resetFilters() {
        // Clears the applied filters and the veg flag, then fires the clear event.
        appliedFilters.clear()
        vegOnly = false
        setFilterApplied(false)
    }
    override fun clearFilters() = resetFilters()
    override fun getClearFilterEvent(): LiveData<Void> = clearFilterEvent
    override fun onTagSelected(tag: String?) {
        // Each veg tag toggles the flag, so selecting it twice turns it off; other tags change
        // nothing.
        if (tag == VEG_TAG) vegOnly = !vegOnly
    }
    override fun isVegOnly(): Boolean = vegOnly
    override fun getFilterHelper(): MenuFilterHelper = filterHelper

    // ---- category and tab navigation
    override fun scrollToCategory(position: Int) {
        // The position goes out paired with the selected tab id ("" when none), so the view can
        // scroll within the right tab.
        scrollPositionPair.value = position to (selectedTabId ?: "")
    }
    override fun onCategorySelected(category: ZMenuCategory?) {
        category ?: return
        selectedCategory.value = category
        // A category not seen before is appended by indexOfCategory and so scrolls to its new
        // index.
        scrollToCategory(indexOfCategory(category))
    }
    override fun onCategoryHeaderClicked(headerData: MenuCategoryHeaderData?) {
        scrollTopEvent.call()
    }
    override fun onCategoryExpansionChanged(expansionPair: Pair<Int, Boolean>) {
        // Only an expansion scrolls; a collapse leaves the position alone.
        if (expansionPair.second) scrollToCategory(expansionPair.first)
    }
    override fun onCollapsibleItemToggled(collapsibleItemData: MenuCollapsibleItemData) {
        host.updateItemEvent.value = collapsibleItemData
    }
    override fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet?, tabSnippetItem: BaseTabSnippetItem?) {
        scrollTopEvent.call()
    }
    /**
     * Answers only for the selected tab. An id other than selectedTabId, or a null id, gives null.
     * For the selected id, it gives the tab stored under the selected index, or null if selectTab
     * was called with no tab.
     */
    override fun findTabById(tabId: String?): ZMenuTab? = if (tabId == null || tabId != selectedTabId) null else selectedTabIndex?.let { tabsByIndex[it] }
    override fun getSelectedTabIndex(): Int? = selectedTabIndex
    override fun getSelectedTabId(): String? = selectedTabId
    /** Makes the tab at [index], under [tabId], the selected one; the tab fragments follow it. */
    fun selectTab(index: Int, tabId: String?, tab: ZMenuTab?) {
        selectedTabIndex = index
        selectedTabId = tabId
        // Tabs compare by equality, so selecting the same tab again does not add it twice.
        if (tab != null && tab !in tabs) tabs.add(tab)
        if (tab != null) tabsByIndex[index] = tab
        // The host gets the index and a source label; the tab id and tab stay here.
        host.selectTab(index, "menu_tabs")
    }
    /**
     * A known category gives its index. An unknown non-null one is appended and gets the last
     * index: with two known categories a new one gets 2. A null category gives -1.
     */
    override fun indexOfCategory(category: ZMenuCategory?): Int = categories.indexOf(category).let { if (it < 0 && category != null) categories.apply { add(category) }.size - 1 else it }
    override fun getSelectedCategory(): LiveData<ZMenuCategory> = selectedCategory
    override fun showSubcategoryRail(railData: MenuSubcategoryRailData) {
        // A conflated channel, so trySend does not fail while the channel is open. An unread rail
        // is replaced by this one.
        subcategoryRailChannel.trySend(railData)
    }
    override fun getSubcategoryRailChannel(): Channel<MenuSubcategoryRailData> = subcategoryRailChannel
    override fun getTabsLayoutEvent(): LiveData<ConsumableEvent<MenuTabsLayoutUiData>> = tabsLayoutEvent
    override fun getScrollPositionPair(): LiveData<Pair<Int, String>> = scrollPositionPair
    override fun getScrollTopEvent(): SingleLiveEvent<Void> = scrollTopEvent
    override fun getScrollEvent(): LiveData<Void> = scrollEvent
    override fun onQuickNavItemClicked(stripData: V2QuickNavStripData?, orderItemData: QuickNavOrderItemData?) {
        quickNavStrip.value = stripData
    }
    override fun getQuickNavStrip(): LiveData<BaseQuickNavStripData> = quickNavStrip

    // ---- floating menu button
    override fun onFabClicked(fabListData: MenuFab.FabListData) {
        // Pairs the option with its menu id, or "" when it has none.
        fabOptionPair.value = fabListData to (fabListData.menuId ?: "")
    }
    override fun onFabSelected(fabListData: MenuFab.FabListData, position: Int) {
        fabSelectionPair.value = fabListData to (fabListData.menuId ?: "")
        // Highlights the selection, then scrolls to the given position.
        scrollToCategory(position)
    }
    /**
     * An added item clears the option's highlight and sends no selection.
     */
    override fun onFabItemAdded(fabListData: MenuFab.FabListData, position: Int) = updateFab(fabListData, position, false)
    override fun updateFab(fabListData: MenuFab.FabListData, position: Int, isSelected: Boolean) {
        // Changes the shared list data object itself. Views that hold the same object see the new
        // highlight.
        fabListData.isHighlighted = isSelected
        if (isSelected) fabSelectionPair.value = fabListData to (fabListData.menuId ?: "")
    }
    override fun showFabList(fabList: List<MenuFab.FabListData>, title: String?, isExpanded: Boolean, tabSnippetData: TabSnippetType5Data?) {
        // Every option takes the same expanded state. The button shows only for a non-empty list,
        // and a null title keeps the earlier header title.
        fabList.forEach { it.expanded = isExpanded }
        fabVisible.value = fabList.isNotEmpty()
        title?.let { headerTitle.value = it }
    }
    override fun hideFab() {
        fabVisible.value = false
    }
    override fun isFabVisible(): LiveData<Boolean> = fabVisible
    override fun getFabData(): LiveData<MenuFabData> = fabData
    override fun getFabButtonData(): LiveData<MenuFabButtonData> = fabButtonData
    override fun getFabOptionPair(): LiveData<Pair<MenuFab.FabListData, String>> = fabOptionPair
    override fun getFabSelectionPair(): LiveData<Pair<MenuFab.FabListData, String>> = fabSelectionPair

    // ---- offers, coupons and gold
    override fun applyCoupon(couponCode: String?) {
        // Null or blank codes are ignored; others go through onPromoApplied.
        couponCode?.takeIf { it.isNotBlank() }?.let { onPromoApplied(it) }
    }
    override fun onPromoApplied(promoCode: String) {
        // Adding a code already applied leaves the set as it was, but the pair is still sent and
        // the cart still refreshed.
        appliedCoupons.add(promoCode)
        promoCodePair.value = promoCode to APPLIED
        host.refreshCart()
    }
    override fun removeCoupon(couponCode: String) {
        // The pair and the refresh happen only when the code was actually applied.
        if (appliedCoupons.remove(couponCode)) {
            promoCodePair.value = couponCode to REMOVED
            host.refreshCart()
        }
    }
    override fun getPromoCodePair(): LiveData<Pair<String, String>> = promoCodePair
    override fun showPromoDetails(initModel: PromoDetailsFragment.InitModel) {
        promoDetailsEvent.value = ConsumableEvent(initModel)
    }
    override fun getPromoDetailsEvent(): LiveData<ConsumableEvent<PromoDetailsFragment.InitModel>> = promoDetailsEvent
    /**
     * Null action data gives no sheet. Any other gives a new blank model; the action's content is
     * not read.
     */
    override fun buildOfferSheet(actionData: ActionData?): OfferItemSelectionSheetModel? = if (actionData == null) null else OfferItemSelectionSheetModel()
    override fun getOfferSnackBar(): LiveData<OfferSnackBarData> = offerSnackBar
    override fun getOfferActionPair(): LiveData<Pair<ActionItemData, OfferSnackBarData>> = offerActionPair
    override fun getGoldActionEvent(): LiveData<ConsumableEvent<GoldActionWithTrackingData>> = goldActionEvent
    override fun getGoldUnlockEvent(): LiveData<ConsumableEvent<GoldUnlockPopupData>> = goldUnlockEvent
    override fun getGoldPlanEvent(): LiveData<ConsumableEvent<GoldPlanBottomSheetFragment.InitModel>> = goldPlanEvent
    override fun getGoldElementData(): LiveData<GoldElementData> = goldElementData
    /**
     * Read from the host on each call.
     */
    override fun isGoldMember(): Boolean = host.isProMembershipAdded
    /** Offer-unlock popups already shown; each is shown once. */
    val shownOfferPopups = ArrayList<CustomAlertPopupData>()
    /**
     * Every shown popup is appended, so the same popup can appear more than once in the list.
     */
    override fun onOfferUnlockPopupShown(popupData: CustomAlertPopupData) {
        shownOfferPopups.add(popupData)
    }
    override fun getAlertPopupEvent(): LiveData<ConsumableEvent<CustomAlertPopupData>> = alertPopupEvent
    override fun getAlertAction(): LiveData<AlertActionData> = alertAction

    // ---- customisation
    override fun getCustomizationOpenEvent(): LiveData<ConsumableEvent<CustomizationHelperData>> = customizationOpen
    override fun getCustomizationUpdateEvent(): LiveData<ConsumableEvent<CustomizationHelperData>> = customizationUpdate
    override fun getCustomizationAddEvent(): LiveData<ConsumableEvent<CustomizationHelperData>> = customizationAdd
    override fun getCustomizationRemoveEvent(): LiveData<ConsumableEvent<CustomizationHelperData>> = customizationRemove
    override fun getCustomizationCloseEvent(): LiveData<ConsumableEvent<CustomizationHelperData>> = customizationClose
    override fun getCustomizationErrorEvent(): LiveData<ConsumableEvent<CustomizationHelperData>> = customizationError
    override fun getCustomizationSheetEvent(): LiveData<ConsumableEvent<CustomizationHelperData>> = customizationSheet
    override fun getCustomizationHelperInput(): MutableLiveData<ConsumableEvent<CustomizationHelperData>> = customizationInput
    /**
     * Toggles on every call; the data passed in is not read.
     */
    override fun onAddOnsToggled(addOnsData: AddOnsCollapsibleData) {
        addOnsVisible = !addOnsVisible
    }
    override fun isAddOnsVisible(): Boolean = addOnsVisible
    /**
     * A new blank model on each call.
     */
    override fun getAddOnRecommendation(): OpenAddOnRecommendationModel = OpenAddOnRecommendationModel()
    override fun isRecommendationShown(): Boolean? = recommendationShown

    // ---- actions and deeplinks
    override fun handleAction(actionData: ActionData?, source: String?) {
        (actionData as? ActionItemData)?.let { onActionItemClicked(it) } ?: actionData?.let { primaryAction.value = it }
    }
    /**
     * One action goes to three places, in order: the consumable event, the shared flow, and a post
     * to the main looper for the host. Any observer of the event runs before the host does.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData?) {
        actionItemData ?: return
        actionEvent.value = ConsumableEvent(actionItemData)
        // tryEmit does not suspend. The action is lost when nothing collects the flow or the
        // buffer is full.
        actionItemFlow.tryEmit(actionItemData)
        // The menu carries it out once the tap's own work on the main thread is done.
        android.os.Handler(android.os.Looper.getMainLooper()).post(androidx.camera.camera2.internal.d0(10, host, actionItemData))
    }
    /**
     * These three entry points are aliases of onActionItemClicked.
     */
    override fun onActionItemSelected(actionItemData: ActionItemData?) = onActionItemClicked(actionItemData)
    override fun onActionTapped(actionItemData: ActionItemData) = onActionItemClicked(actionItemData)
    override fun onItemActionTap(actionItemData: ActionItemData?) = onActionItemClicked(actionItemData)
    override fun onItemActionClicked(menuItemData: MenuItemData, actionItemData: ActionItemData?) {
        // The item is set before the action runs, so observers of the selection see which row the
        // action came from.
        selectedMenuItem.value = menuItemData
        onActionItemClicked(actionItemData)
    }
    override fun onDeepLinkReceived(deeplink: String?) {
        // Null or blank deeplinks are ignored.
        deeplink?.takeIf { it.isNotBlank() }?.let { navigationUrlEvent.value = ConsumableEvent(it) }
    }
    override fun onPayloadReceived(payload: Any?) {
        // A non-null payload goes to the host's item update event, which the rows observe through
        // getUpdateItemEvent.
        payload?.let { host.updateItemEvent.value = it }
    }
    override fun onResultReceived(result: Any?) {
        (result as? ActionItemData)?.let { onActionItemClicked(it) }
    }
    override fun getActionItemFlow(): SharedFlow<ActionItemData> = actionItemFlow
    override fun getActionEvent(): LiveData<ConsumableEvent<ActionItemData>> = actionEvent
    override fun getNavigationUrlEvent(): LiveData<ConsumableEvent<String>> = navigationUrlEvent
    override fun getNavigationEvent(): LiveData<Void> = navigationEvent
    override fun getPrimaryAction(): LiveData<ActionData> = primaryAction
    override fun getPendingActions(): MutableLiveData<*> = pendingActions
    override fun getViewClickEvent(): MutableLiveData<Pair<String, View>> = viewClickEvent

    // ---- other menu screens and messages
    override fun showStories(storiesData: MenuStoriesData?) {
        // A null argument keeps whatever stories were shown before. showCombos below does the
        // same.
        storiesData?.let { this.storiesData.value = it }
    }
    override fun getStoriesData(): LiveData<MenuStoriesData> = storiesData
    override fun showCombos(combosData: MenuCombosData?) {
        combosData?.let { this.combosData.value = it }
    }
    override fun getCombosData(): LiveData<MenuCombosData> = combosData
    override fun showBlockers(blockers: List<BlockerItemData>?) {
        // A null or empty list keeps the blockers shown before.
        if (!blockers.isNullOrEmpty()) blockersData.value = blockers
    }
    override fun showBottomSheet(bottomSheetData: GenericBottomSheetData) {
        bottomSheetEvent.value = ConsumableEvent(bottomSheetData)
    }
    override fun dismissSheet() = closeSheetEvent.call()
    override fun getCloseSheetEvent(): LiveData<Void> = closeSheetEvent
    override fun getDismissEvent(): LiveData<Void> = dismissEvent
    override fun showSnackbar(message: String?) {
        // Null or blank messages are ignored; others are shown through the host.
        message?.takeIf { it.isNotBlank() }?.let { host.showMessage(it) }
    }
    override fun showError(message: String?) {
        message?.takeIf { it.isNotBlank() }?.let { errorMessageEvent.value = ConsumableEvent(it) }
        // The busy state is cleared even when the message is blank, so an error always ends the
        // loader.
        setBusy(false)
    }
    override fun getErrorMessageEvent(): LiveData<ConsumableEvent<String>> = errorMessageEvent
    override fun getToastEvent(): LiveData<ConsumableEvent<String>> = toastEvent
    /** The page hides the keyboard when this fires. */
    val hideKeyboardEvent = SingleLiveEvent<Void>()
    override fun hideKeyboard() = hideKeyboardEvent.call()
    /** The page opens its feedback screen when this fires. */
    val openFeedbackEvent = SingleLiveEvent<Void>()
    /**
     * The context is not used; the page that observes the event opens the screen.
     */
    override fun openFeedback(context: Context) = openFeedbackEvent.call()
    override fun onARButtonClicked(menuItemData: MenuItemData?) {
        menuItemData?.let { selectedMenuItem.value = it }
    }
    override fun onAccordionClicked(position: Int, accordionData: AccordionType2Data) {
        host.updateItemEvent.value = accordionData
    }
    override fun onItemClicked(menuItemData: MenuItemData?, source: String) {
        menuItemData ?: return
        selectedMenuItem.value = menuItemData
        host.onItemDetailsClicked(menuItemData)
    }
    override fun getSelectedMenuItem(): LiveData<MenuItemData> = selectedMenuItem
    override fun onItemViewed(menuItemData: MenuItemData) {
        // Added on entering the viewport and removed on leaving it, so the set holds the rows on
        // screen now.
        viewedItems.add(menuItemData)
    }
    override fun onMenuItemExitedFromViewPort(menuItemData: MenuItemData) {
        viewedItems.remove(menuItemData)
    }
    override fun getViewedMenuItems(): HashSet<MenuItemData> = viewedItems
    /** Toggles the restaurant's bookmark; answers whether it is bookmarked now. */
    override fun checkAndUpdateBookmarkState(toggleButtonData: ToggleButtonData?, resId: String): Boolean =
        if (bookmarkedResIds.remove(resId)) false else bookmarkedResIds.add(resId)
    override fun onSimilarRestaurantSelected(restaurantPair: Pair<String, Restaurant>) {
        // The paired event goes first, then the restaurant alone.
        restaurantSelectionEvent.value = ConsumableEvent(restaurantPair)
        restaurantEvent.value = ConsumableEvent(restaurantPair.second)
    }
    override fun getRestaurantSelectionEvent(): LiveData<ConsumableEvent<Pair<String, Restaurant>>> = restaurantSelectionEvent
    override fun getRestaurantEvent(): LiveData<ConsumableEvent<Restaurant>> = restaurantEvent
    override fun getRestaurantNamePair(): LiveData<Pair<String, String>> = restaurantNamePair
    /**
     * Falls back to "" when no name pair has been set; the city and cuisine getters below do the
     * same.
     */
    override fun getRestaurantName(): String = restaurantNamePair.value?.first ?: ""
    override fun getCityName(): String = restaurantNamePair.value?.second ?: ""
    override fun getCuisineNames(): String = subtitleText.value ?: ""
    override fun onAddressSelected(addressPair: Pair<String, String>) {
        // The second element is shown as the location text; the first goes to the host.
        locationText.value = addressPair.second
        host.onAddressSelected(addressPair.first)
    }
    override fun getLocationText(): LiveData<String> = locationText
    override fun getScheduleInitModel(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.SelectionListener>> = scheduleInitModel
    override fun getVideoPlaybackEvent(): LiveData<ConsumableEvent<Pair<BaseVideoData, PlaybackInfo>>> = videoPlaybackEvent
    override fun getOpenIndividualPhotoEvent(): LiveData<ConsumableEvent<Bundle>> = openPhotoEvent
    override fun getLoginStatePair(): LiveData<Pair<Boolean, String>> = loginStatePair
    override fun getMenuTracker(): MenuTracker? = menuTracker
    override fun getCartTracker(): MenuTracker? = menuTracker
    override fun getMenuHelper(): MenuCartHelper = menuHelper
    override fun getRatingSnippetData(): LiveData<RatingSnippetType1State> = ratingSnippetData
    override fun getSimilarResMenuConfig(): LiveData<ShowSimilarResMenuConfig> = similarResMenuConfig
    override fun getToolTipData(): MutableLiveData<ShowToolTipData> = toolTipData
    override fun getAnimationEvent(): SingleLiveEvent<AnimationData> = animationEvent
    override fun onSnippetStateChanged(statusData: SnippetStateStatusData) {
        host.updateItemEvent.value = statusData
    }
    override fun getBackPressEvent(): SingleLiveEvent<Boolean> = backPressEvent
    /**
     * The back press goes to the page only when no search is active.
     */
    override fun onBackPressed() {
        // A search open takes the back press; otherwise the page hears of it.
        if (isSearchActive()) clearSearch() else backPressEvent.value = true
    }
    /**
     * The same as a user collapse, with animation.
     */
    override fun onBackToMenu() = collapseCart()
    override fun getCloseEvent(): SingleLiveEvent<Void> = closeEvent
    override fun onScreenClosed() {
        // The host saves the cart before the close event reaches the page.
        host.saveCart()
        closeEvent.call()
    }

    /**
     * observeForever is not tied to a lifecycle, so this observer runs on every menu resource even
     * while no view is attached. If the LiveData already holds a value, it is delivered straight
     * away.
     */
    init {
        host.menuRepository.menuLiveData.observeForever(menuLoadObserver)
    }

    /**
     * Removes the forever observer. Without this, the host's repository would keep calling into
     * this cleared view model.
     */
    override fun onCleared() {
        host.menuRepository.menuLiveData.removeObserver(menuLoadObserver)
    }

    /**
     * Builds this view model around the given host whatever class is asked for. The unchecked cast
     * assumes the caller requested MenuCartViewModelImpl.
     */
    class Factory(private val host: MenuFragmentViewModelImpl) : androidx.lifecycle.ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuCartViewModelImpl(host) as T
    }

    companion object {
        /**
         * onTagSelected compares tags with VEG_TAG. APPLIED and REMOVED are the second element of
         * the promo code pair.
         */
        const val VEG_TAG = "veg"
        const val APPLIED = "applied"
        const val REMOVED = "removed"

        /** The bus key of the cart's loading (a Boolean). */
        const val CART_LOADING_EVENT = "menu_cart_loading"
    }
}
