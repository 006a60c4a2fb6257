package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.deprecated.combo.ComboDetails
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldActionHandler
import com.library.zomato.ordering.menucart.helpers.MenuCartActionHelper
import com.library.zomato.ordering.menucart.helpers.MenuHelper
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.repo.CartStateRepository
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuRepository
import com.library.zomato.ordering.menucart.repo.PackagesRepository
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.refreshAction.RefreshActionHandler
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.OneShotEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineScope

/**
 * The menu page's state: cart updates, checkout button and menu loading. It is the menu/cart host,
 * the view model the menu tabs reach, and the one the item and combo rows report to.
 */
class MenuFragmentViewModelImpl(val menuRepository: MenuRepository) : ViewModel(), GoldActionHandler,
    MenuTabViewModel, MenuItemActions, ComboActions, MenuCartHost, MenuFilterCallback {
    val dynamicCartCategoryLiveData = MutableLiveData<DynamicCartCategoryData>()
    val itemCountLiveData = MutableLiveData<Pair<String, Int>>()
    val checkoutButtonVisibleLiveData = MutableLiveData<Boolean>()

    /** The menu's rows (the search bar when it has sections, its filter switches, then each section of its first tab under its header, once loaded), and the checkout button's text and action. */
    val rvItemsLiveData = MediatorLiveData<ArrayList<UniversalRvData>>().apply {
        addSource(menuRepository.tabsLayoutLiveData) {
            repo.curatorModel = it
            // The menu's colours reach its tab, and its checkout button's data the menu button.
            it?.content?.menuColorConfig?.let { colors -> tabFragmentViewModel.menuColorConfigLD.value = colors }
            checkoutButtonData.value = it?.content?.checkoutButton
            val sections = getMenuSections(it)
            value = ArrayList(listOfNotNull(com.library.zomato.ordering.menucart.rv.data.MenuSearchBarRowData().takeIf { sections.isNotEmpty() }) + it?.content?.filters.orEmpty() + sections.flatMap { menu -> listOf(com.library.zomato.ordering.menucart.rv.data.MenuSectionHeaderData(menu.name)) + menu.items.orEmpty() })
        }
    }

    /** The sections of the loaded menu's first tab. */
    fun getMenuSections(data: com.library.zomato.ordering.data.MenuTabsLayoutData? = getTabsLayoutData().value) =
        data?.content?.menuTabs?.firstOrNull()?.menus.orEmpty()
    private val checkoutButtonData = MutableLiveData<com.zomato.ui.atomiclib.data.button.ButtonData?>()

    fun getCheckoutButtonData(): LiveData<com.zomato.ui.atomiclib.data.button.ButtonData?> = checkoutButtonData

    fun getMenuRepo(): MenuRepository = menuRepository

    fun getTabsLayoutData(): LiveData<com.library.zomato.ordering.data.MenuTabsLayoutData> = menuRepository.tabsLayoutLiveData
    val refreshActionHandler: RefreshActionHandler = MenuCartRefreshListener(this)
    private val mainHandler = Handler(Looper.getMainLooper())

    /** How many of each item (by id) the cart holds. */
    private val cartCounts = LinkedHashMap<String, Int>()
    private val searchFilters = HashMap<String, String>()
    private val comboItems = ArrayList<MenuItemData>()
    private val loadingLiveData = MutableLiveData(false)

    /** Whether the menu is filtered by its curation source. */
    val curationFilter = MutableLiveData<Boolean>()

    /** The source the menu was last curated for. */
    var curationSource: String? = null

    /** Curates the menu again for [source]: the menu is fetched again. */
    fun refreshCuration(source: String) {
        curationSource = source
        refreshMenu()
    }

    /** The page was refreshed: a curated menu is curated again once the queued menu work has run. */
    fun onPageRefreshed() {
        mainHandler.post(androidx.camera.core.DispatchingRunnable(this, 9))
    }

    /** The curation source filter changed: applied once the queued menu work has run. */
    fun onCurationSourceFilterUpdated() {
        mainHandler.post(androidx.camera.camera2.internal.h0(this, 9))
    }

    /** Publishes a cart item change on the main thread. */
    fun onCartItemUpdated(categoryId: String?, updateModel: UpdateItemEventModel, position: Int, itemId: String, count: Int) {
        mainHandler.post(CartUpdateRunnable(this, categoryId, updateModel, position, itemId, count))
    }

    override fun refreshMenu() = menuRepository.fetchMenu()

    override fun showCheckoutButton(show: Boolean) {
        checkoutButtonVisibleLiveData.value = show
    }

    // ---- menu tabs

    override val menuHelper = MenuHelper()
    override val maxQuantityLiveData = MutableLiveData<MenuItemMaxQuantityAllowedPayload>()
    override val tabFragmentViewModel = MenuTabFragmentViewModelImpl()
    override val pendingRefreshLiveData = MutableLiveData<Boolean>()
    override val updateItemEvent = MutableLiveData<Any>()
    override val pillsLiveData = MutableLiveData<List<Any>>()
    override val toastLiveData = MutableLiveData<Boolean>()
    override val filterLiveData = MutableLiveData<Map<String, String>>()
    override var currentTabPosition = 0
        private set

    override fun setLoading(isLoading: Boolean) {
        loadingLiveData.value = isLoading
    }

    override fun isMenuLoading(): Boolean = loadingLiveData.value == true

    override fun hasCartItems(): Boolean = cartCounts.values.any { it > 0 }

    override fun trackEvent(event: String) = OrderingTracker.trackEvent(event, null, null, null)

    override fun isCheckoutEnabled(): Boolean = hasCartItems() && checkoutButtonVisibleLiveData.value != false

    override fun setSearchFilter(key: String, value: String) {
        searchFilters[key] = value
        filterLiveData.value = HashMap(searchFilters)
    }

    /** A filter value picked on the menu becomes the search filter [filterKey]; no value drops it. */
    override fun applyFilterValue(filterKey: String, filterValue: Any?, filterType: String, isRadioFilter: Boolean) {
        if (filterValue == null) searchFilters.remove(filterKey) else searchFilters[filterKey] = filterValue.toString()
        filterLiveData.value = HashMap(searchFilters)
    }

    override fun isFilterActive(): Boolean = searchFilters.isNotEmpty()

    override fun selectTab(position: Int, location: String) {
        currentTabPosition = position
    }

    /** A new delivery address changes what the menu offers, so it is loaded again. */
    override fun onAddressSelected(itemId: String) = refreshMenu()

    // ---- item and combo rows

    override val selectedCountData = MutableLiveData<EDVIndexedData<Pair<Int, Boolean>>>()
    override val helper = MenuCartActionHelper()
    override val cartSummaryData = MutableLiveData<Int>()
    override val repo = MenuCartRepository()
    override val headerLiveData = MutableLiveData<String?>()
    override val toastEvent = MutableLiveData<OneShotEvent<String>>()
    override val errorData = MutableLiveData<String>()
    override val comboSummaryData = MediatorLiveData<Int>()
    override val comboLiveData = MediatorLiveData<List<MenuItemData>>()
    override var comboDetails: ComboDetails? = null

    /** The variation picked for the item at each position. */
    val customisationSelections = HashMap<Int, String>()

    override val isComboSelected: Boolean
        get() = comboItems.isNotEmpty()

    @Suppress("UNCHECKED_CAST")
    override fun getMenuItemsForSection(sectionIndex: Int): List<UniversalRvData> =
        ((menuRepository.menuLiveData.value?.data as? List<*>)?.getOrNull(sectionIndex) as? List<UniversalRvData>).orEmpty()

    private fun setCount(menuItemData: MenuItemData, position: Int, count: Int, isAdded: Boolean) {
        menuItemData.count = count
        menuItemData.itemId?.let { cartCounts[it] = count }
        selectedCountData.value = EDVIndexedData(position, count to isAdded)
        cartSummaryData.value = cartCounts.values.sum()
        // The item's section (its category) and its count are published once this change is done.
        menuItemData.itemId?.let { id ->
            // The menu's rows hear the new count; an item taken out of the cart also leaves the favourites.
            updateItemEvent.value = com.library.zomato.ordering.menucart.rv.data.MenuItemPayload(id, count, if (count == 0) listOf(menuItemData) else null)
            onCartItemUpdated(getMenuSections().firstOrNull { it.items?.contains(menuItemData) == true }?.id, UpdateItemEventModel(if (isAdded) 1 else 2), position, id, count)
        }
    }

    /** A customisable item whose add asks for its customisation page. */
    val customisationItemEvent = MutableLiveData<MenuItemData>()

    /** The add-ons recommended for an item just added. */
    val addOnRecommendationEvent = MutableLiveData<com.library.zomato.ordering.data.OpenAddOnRecommendationModel>()

    /** One more of the item goes into the cart; with a combo open it also joins the combo. */
    override fun onItemAdded(menuItemData: MenuItemData, position: Int) {
        setCount(menuItemData, position, menuItemData.count + 1, true)
        // The item's first add offers its recommended add-ons.
        menuItemData.addOns?.takeIf { menuItemData.count == 1 && it.isNotEmpty() }?.let {
            addOnRecommendationEvent.value = com.library.zomato.ordering.data.OpenAddOnRecommendationModel(it, menuItemData.addOnsTitle, menuItemData.addOnsButton)
        }
        if (comboDetails != null) {
            comboItems.add(menuItemData)
            comboLiveData.value = ArrayList(comboItems)
            comboSummaryData.value = comboItems.size
        }
    }

    override fun onItemRemoved(menuItemData: MenuItemData, position: Int) {
        if (menuItemData.count > 0) setCount(menuItemData, position, menuItemData.count - 1, false)
        if (comboDetails != null && comboItems.remove(menuItemData)) {
            comboLiveData.value = ArrayList(comboItems)
            comboSummaryData.value = comboItems.size
        }
    }

    override fun onItemCountChanged(section: Int, menuItemData: MenuItemData, updatedId: Int, isRemoval: Boolean) {
        if (isRemoval) onItemRemoved(menuItemData, updatedId) else onItemAdded(menuItemData, updatedId)
    }

    /** The details tap expands the item's image, or shrinks it again. */
    override fun onItemDetailsClicked(menuItemData: MenuItemData) {
        menuItemData.imageExpanded = !menuItemData.imageExpanded
    }

    override fun onItemDecremented(menuItemData: MenuItemData) = onItemRemoved(menuItemData, RECYCLER_NO_POSITION)

    override fun onCustomisationSelected(position: Int, variationId: String) {
        customisationSelections[position] = variationId
    }

    override fun clearComboSelection() {
        comboItems.clear()
        comboLiveData.value = emptyList()
        comboSummaryData.value = 0
    }

    // ---- menu/cart host

    override val statusEvent = MutableLiveData<OneShotEvent<Resource.Status?>>()
    override val actionEvent = MutableLiveData<OneShotEvent<ActionItemData>>()
    override val dialogEvent = MutableLiveData<OneShotEvent<Any>>()
    override val errorEvent = MutableLiveData<OneShotEvent<Any>>()
    override val navigationEvent = SingleLiveEvent<Any?>()
    override val locationEvent = SingleLiveEvent<Any?>()
    override val cartEvent = SingleLiveEvent<Any?>()
    override val goldEvent = SingleLiveEvent<Any?>()
    override val retryEvent = SingleLiveEvent<Any?>()
    override val activityResultEvent = MutableLiveData<OneShotEvent<ActivityResultData>>()
    override val analyticsEvent = MutableLiveData<OneShotEvent<Any>?>()
    override val instructionsEvent = MutableLiveData<OneShotEvent<Any?>>()
    override val repository = CartStateRepository()
    override val coroutineScope: CoroutineScope
        get() = viewModelScope
    override val packagesRepository = PackagesRepository()
    override val proSaveAmount: Double = 0.0
    override var isProMembershipAdded = false
        private set
    override val savedState = Bundle()
    override val snackBarEvent = MediatorLiveData<Any>()
    override val instructionsList = MutableLiveData<OneShotEvent<List<InstructionData>>>()
    override val instructionsMapEvent = MutableLiveData<OneShotEvent<HashMap<String, InstructionData>?>>()
    override val locationConfig = LocationSearchActivityStarterConfig()

    override fun onStatusChanged(resStatus: Resource.Status) {
        statusEvent.value = OneShotEvent(resStatus)
    }

    override fun onGoldPlanLoaded(cachedPlanData: GoldPlanResult) {
        isProMembershipAdded = true
        goldEvent.value = cachedPlanData
    }

    override fun start() = refreshMenu()

    override fun onActivityResult(event: ActivityResultData) {
        activityResultEvent.value = OneShotEvent(event)
    }

    /** Carries out [actionItemData] as the menu's action. */
    fun handleActionItemData(actionItemData: ActionItemData) = resolveAction(actionItemData)

    /** Refresh requests for the menu, the cart or search go to [refreshActionHandler]; other actions to [actionEvent]. */
    override fun resolveAction(actionData: ActionItemData) {
        when (val data = actionData.actionData) {
            is MenuRefreshPageData -> refreshActionHandler.refreshMenuPage(data)
            is com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData -> refreshActionHandler.refreshCartPage(data)
            is com.zomato.ui.lib.data.action.SearchRefreshData -> refreshActionHandler.refreshSearch(data)
            else -> actionEvent.value = OneShotEvent(actionData)
        }
    }

    override fun resetCart() {
        cartCounts.clear()
        cartSummaryData.value = 0
        cartEvent.value = emptyMap<String, Int>()
    }

    override fun refreshCart() {
        cartEvent.value = LinkedHashMap(cartCounts)
    }

    override fun applyRefreshPage(refreshPageData: MenuRefreshPageData?) = refreshMenu()

    /** Keeps the cart's item counts so that it can be restored. */
    override fun saveCart() {
        savedState.putSerializable(SAVED_CART_KEY, LinkedHashMap(cartCounts))
    }

    override fun showMessage(message: String) {
        toastEvent.value = OneShotEvent(message)
    }

    override fun setInstructionsMap(map: HashMap<String, InstructionData>) {
        instructionsMapEvent.value = OneShotEvent(map)
        instructionsList.value = OneShotEvent(map.values.toList())
    }

    override fun isRefreshRequired(): Boolean = pendingRefreshLiveData.value == true

    /** The cart holds exactly the given items, each with its count; other entries are skipped. */
    override fun setCartItems(list: ArrayList<*>?) {
        cartCounts.clear()
        list?.filterIsInstance<MenuItemData>()?.forEach { item -> item.itemId?.let { cartCounts[it] = item.count } }
        cartSummaryData.value = cartCounts.values.sum()
    }

    companion object {
        const val SAVED_CART_KEY = "saved_cart"
        private const val RECYCLER_NO_POSITION = -1
    }
}
