package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.enqueueOnMain
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.repo.MenuRepository
import com.library.zomato.ordering.menucart.repo.MenuSelectionRepo
import com.zomato.commons.common.Event
import com.zomato.library.paymentskit.PaymentsKitBottomSheet
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorImpl
import com.library.zomato.ordering.data.CartResHeader
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.commons.common.LiveDataEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart screen's state: its restaurant header, the header's toggle, applied filters and actions to carry out. */
class CartFragmentViewModel(
    val cartMode: CartMode = CartMode.FOREGROUND,
    var paymentsClient: PaymentsKitBottomSheet? = null,
    val selectionRepo: MenuSelectionRepo = MenuSelectionRepo()
) : ViewModel() {
    val cartRepo = CartRepo(cartMode, paymentsClient)

    /** A premium checkout (paid through a page that polls the order) and the cart repo it places through. */
    class PremiumCheckoutFlow(val cartRepo: CartRepo)
    class CartState(var premiumCheckoutFlow: PremiumCheckoutFlow? = null)

    val cartState = CartState()
    /** The schedule selector to open: its init model and the listener of the pick. */
    val openOrderScheduleSelectorLD = MutableLiveData<Pair<com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment.InitModel?, com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment.SelectionListener?>>()
    /** The order succeeded (its page said so): the cart is done with. */
    val orderSuccessEvent = MutableLiveData<Event<Unit>>()

    fun onOrderSuccess() {
        orderSuccessEvent.value = Event(Unit)
    }

    /** Loads the cart again; [force] reloads even while the view is not up. */
    fun refreshCart(force: Boolean) {
        if (force || isViewCreated) refreshEvent.postValue(LiveDataEvent(Unit))
    }
    val menuRepo: MenuRepository get() = selectionRepo.menuRepo

    /** The checkout button's text and the action its tap runs next. */
    val cartButtonData = MutableLiveData<NewCartButton.CartButtonData>()
    /** The order was placed: the server's answer, handled once. */
    val orderPlacedEvent = MutableLiveData<Event<MakeOnlineOrderResponse>>()
    /** Placing the order failed (no answer, or an error status): told once. */
    val orderFailedEvent = MutableLiveData<Event<Unit>>()
    val cartUpdateEvent = MutableLiveData<Any?>()
    val cartRefreshEvent = MutableLiveData<Any?>()
    /** A view to fly into the cart, under a key that animates once. */
    val duplicateViewAnimation = MutableLiveData<Pair<String?, DuplicateViewAnimatorImpl.DuplicateViewAnimationData?>>()
    /** Keys whose animation ran (false: not again). */
    val animationStateMap = HashMap<String?, Boolean>()
    /** The cart row to scroll to. */
    val scrollToItemEvent = MutableLiveData<Int>()
    /** The gold plan added to the cart (null: none). */
    val goldPlan = MutableLiveData<Any?>()
    /** The success page of the order placed, once placed. */
    val orderSuccessData = MutableLiveData<MakeOnlineOrderResponse.OrderSuccessData?>()
    /** Whether the cart is open (shown over the menu). */
    var isCartOpen = false
        private set

    fun updateCartOpenState(open: Boolean) {
        isCartOpen = open
    }

    /** Whether the cart's view is up (it loads then). */
    var isViewCreated = false
        private set

    /** The button's tap carries out its next action, with the button's data. */
    fun onCartButtonClicked(nextActionType: String?, data: NewCartButton.CartButtonData) {
        handleActionItem(ActionItemData(nextActionType, data), null)
    }

    fun handleActionItem(action: ActionItemData?, extra: Any?) = handleClickAction(action, extra)

    fun updateGoldPlan(plan: Any?) {
        goldPlan.value = plan
        refreshEvent.postValue(LiveDataEvent(Unit))
    }

    fun onOrderPlaced(successData: MakeOnlineOrderResponse.OrderSuccessData?) {
        orderSuccessData.value = successData
    }

    /** Placing the order on the app's network client (the path is ours). */
    interface OrderService {
        @retrofit2.http.POST("order/place")
        fun placeOrder(@retrofit2.http.Query("res_id") resId: Int): retrofit2.Call<MakeOnlineOrderResponse>
    }

    /** Places the order: the answer is kept as the cart's last one and told once; a failure is told once too. */
    fun placeOrder() = com.zomato.commons.network.retrofit.RetrofitHelper.getService(OrderService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
        .placeOrder(menuRepo.resId).enqueueOnMain(object : retrofit2.Callback<MakeOnlineOrderResponse> {
            override fun onResponse(call: retrofit2.Call<MakeOnlineOrderResponse>, response: retrofit2.Response<MakeOnlineOrderResponse>) {
                val order = response.body() ?: return onFailure(call, Throwable(response.message()))
                cartRepo.lastOrderResponse = order
                orderPlacedEvent.value = Event(order)
            }

            override fun onFailure(call: retrofit2.Call<MakeOnlineOrderResponse>, t: Throwable) {
                orderFailedEvent.value = Event(Unit)
            }
        })

    /** Confetti goes with a popup only when a gold plan is in the cart. */
    fun shouldShowConfetti(): Boolean = goldPlan.value != null

    fun onCartViewCreated() {
        isViewCreated = true
        refreshEvent.postValue(LiveDataEvent(Unit))
    }

    class Factory(private val mode: CartMode, private val paymentsClient: PaymentsKitBottomSheet, private val selectionRepo: MenuSelectionRepo) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CartFragmentViewModel(mode, paymentsClient, selectionRepo) as T
    }

    val cartResHeader = MutableLiveData<CartResHeader>()
    val toggleButtonData = MutableLiveData<BottomStickySnippetData.FilterRadioSnippetData?>()
    val clickActionEvent = MutableLiveData<LiveDataEvent<ActionItemData>>()
    /** The filter applied per parent id. */
    val appliedFilters = MutableLiveData<Map<String?, BottomStickySnippetData.FilterRadioSnippetData>>(emptyMap())
    /** Asks the cart to load again with the applied filters. */
    val refreshEvent = MutableLiveData<LiveDataEvent<Unit>>()

    /** A generic bottom sheet an action opens over the cart. */
    val genericBottomSheetLD = MutableLiveData<com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData?>()

    /** An action whose data is a generic bottom sheet opens it; any other goes to [clickActionEvent]. */
    fun handleClickAction(action: ActionItemData?, extra: Any?) {
        val sheet = action?.actionData as? com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
        if (sheet != null) genericBottomSheetLD.value = sheet else action?.let { clickActionEvent.postValue(LiveDataEvent(it)) }
    }

    /** The cart and the items offered for its out-of-stock ones; a replaced cart becomes the cart's rows. */
    val oosRepository = com.library.zomato.ordering.menucart.repo.CartOosRecommendationRepo()

    /** The out-of-stock sheet starts from the cart's items as shown. */
    fun startOosRecommendation() {
        oosRepository.cartRepo.getSelectedItems().clear()
        cartItemsLD.value.orEmpty().mapNotNull { (it as? com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData)?.orderItem }
            .forEach { oosRepository.cartRepo.addItem(it, it.quantity) }
    }

    fun onCartReplaced(items: Map<String, List<com.library.zomato.ordering.data.OrderItem>>) {
        cartItemsLD.value = items.values.flatten().map { com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData(it) }
    }

    /** The cart's rows. */
    val cartItemsLD = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>()

    /** Loads the cart's rows: the menu's cart header, the row listing the order's items, an order row for each item of the menu that is in the cart, then the menu's cart timer; the menu's cart button gives the checkout button its data, its restaurant header the cart's. The cart's loader shows while it loads ([cartRefreshEvent]) and goes once the rows are set ([cartUpdateEvent]). */
    fun loadCart() {
        cartRefreshEvent.value = Unit
        menuRepo.menuInfo?.cartButton?.let { cartButtonData.value = it }
        menuRepo.menuInfo?.cartResHeader?.let { cartResHeader.value = it }
        val items = menuRepo.menuInfo?.menuTabs.orEmpty().flatMap { it.menus.orEmpty() }.flatMap { it.items.orEmpty() }.filter { it.count > 0 }
        val rows = items.map { com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData(com.library.zomato.ordering.data.OrderItem().apply { itemId = it.itemId; quantity = it.count }) }
        cartItemsLD.value = if (rows.isEmpty()) rows else listOfNotNull(menuRepo.menuInfo?.cartHeader, com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData()) + rows + listOfNotNull(menuRepo.menuInfo?.cartTimer)
        cartUpdateEvent.value = Unit
    }

    /** Applies [data] in place of its parent's earlier filter; [refresh] reloads the cart with it. */
    fun applyFilter(data: BottomStickySnippetData.FilterRadioSnippetData, refresh: Boolean) {
        appliedFilters.value = appliedFilters.value.orEmpty() + (data.getParentId() to data)
        if (refresh) refreshEvent.postValue(LiveDataEvent(Unit))
    }
}
