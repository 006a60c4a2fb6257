package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.view.View
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.ui.lib.utils.NudgeInfoData
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.video.t
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/**
 * The restaurant page with its menu and cart; its listener is installed once the screen is up. The cart opens
 * over the menu from the cart icon and the menu's cart bar, and shares the menu's selection.
 */
class ResMenuCartActivity : AppCompatActivity(), MenuFragment.Communicator,
    com.library.zomato.ordering.menucart.views.CoreFeaturesInteractionListener,
    com.library.zomato.ordering.menucart.NewCartButton.CartButtonClickListener,
    com.library.zomato.ordering.menucart.views.MenuTabFragment.ActivityFlagProvider {

    /** Items taken out of the cart on this page leave the menu's favourites. */
    override fun isFlagEnabled() = true

    /** The menu page's load, and the blockers it shows over the page. */
    var menuPageViewModel: com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl? = null
    val blockersLD = androidx.lifecycle.MutableLiveData<List<com.zomato.ui.lib.data.action.BlockerItemData>?>()

    /** Actions the page sends to the open cart. */
    val cartActionLD = androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData>()

    override fun getCartActionEvent() = cartActionLD

    override fun onCartClosed() {}

    /** What the cart shares with the menu: the restaurant's menu, for delivery. */
    val menuSelectionRepo by lazy {
        com.library.zomato.ordering.menucart.repo.MenuSelectionRepo(1, "delivery", getMenuFragment()!!.viewModel.menuRepository).apply { resId = initModel?.resId }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> provideDependency(clazz: Class<T>): T? = if (clazz.isInstance(menuSelectionRepo)) menuSelectionRepo as T else null

    /** Opens the cart over the menu (once). */
    override fun openCart() {
        if (supportFragmentManager.findFragmentByTag(CART_TAG) == null) com.library.zomato.ordering.menucart.views.CartFragment().show(supportFragmentManager, CART_TAG)
    }

    override fun onCartButtonClicked(type: String?, data: com.library.zomato.ordering.menucart.NewCartButton.CartButtonData?, payload: Any?) = openCart()

    /** The menu's cart bar opens the cart sheet over the page. */
    override fun handleButtonClick(buttonData: com.zomato.ui.atomiclib.data.button.ButtonData?) = openCart()

    override fun onEventReceived() {}

    override fun onMenuRefreshRequested() {
        getMenuFragment()?.viewModel?.refreshMenu()
    }

    var restaurantActivityListener: RestaurantActivityListenerImpl? = null

    /** Shows the page's nudge tooltips. */
    val nitroTooltipHelper = NitroTooltipHelper()

    /** How far above its anchor a nudge tooltip sits, in px. */
    var nudgeTooltipOffset = 0

    /** A nudge is shown only while no other tooltip is up. */
    fun canShowNudgeTooltip(): Boolean = nitroTooltipHelper.tooltip == null

    /** Shows [nudgeInfoData] as a tooltip over [anchorView] once the anchor is laid out. */
    fun showNudgeTooltip(nudgeInfoData: NudgeInfoData, anchorView: View) {
        anchorView.post(androidx.camera.camera2.internal.compat.t(this, 1, nudgeInfoData, anchorView))
    }

    /** The nudge's primary button: runs its action and takes the nudge off. */
    class NudgePrimaryButtonAction(val activity: ResMenuCartActivity, val data: NudgeInfoData) : View.OnClickListener {
        override fun onClick(v: View?) {
            ActionItemResolver.resolve(data.primaryButtonData?.clickAction, activity)
            activity.nitroTooltipHelper.tooltip?.hide()
            activity.nitroTooltipHelper.tooltip = null
        }
    }

    /** The nudge's secondary button: takes the nudge off. */
    class NudgeSecondaryButtonAction(val activity: ResMenuCartActivity, val data: NudgeInfoData) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.nitroTooltipHelper.tooltip?.hide()
            activity.nitroTooltipHelper.tooltip = null
        }
    }

    /** The smart (AR) menu's page, when it is shown. */
    var smartMenuPage: com.library.zomato.ordering.menucart.views.EDVFragment? = null

    fun getSmartMenuFragment(): com.library.zomato.ordering.menucart.views.EDVFragment? = smartMenuPage

    /** A customisation sheet's header was shown: its item is tracked for the smart menu on the next frame. */
    fun onCustomisationHeaderShown(header: com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData?) {
        window.decorView.post(androidx.camera.core.v1(1, header, this))
    }

    /** Runs a blocker's click action on the page; null does nothing. */
    fun handleClickAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
        action ?: return
        ActionItemResolver.resolve(action, this)
    }

    /** A tap on the page's [source] part; the toolbar's is its back arrow, which leaves the page. */
    fun handleClick(source: String) {
        if (source == "toolbar") onBackPressed()
    }

    /** The page's views: the cart's loading shimmer, the menu's bottom bar, the toolbar and the page container, the
     * toolbar's title and subtitle, and the search bar. */
    class Binding(
        val cartShimmer: ShimmerBinding,
        val menuBottomContainer: ShimmerBinding? = null,
        val toolbar: View? = null,
        val container: View? = null,
        val toolbarTitle: android.widget.TextView? = null,
        val toolbarSubtitle: android.widget.TextView? = null,
        val searchBar: SearchBarBinding? = null,
    )
    class ShimmerBinding(val root: View)

    /** The page's state: the tab selected. */
    class ResMenuCartViewModel : androidx.lifecycle.ViewModel() {
        var selectedTabId: String? = null
    }

    /** How the page was opened: the restaurant and the search query it came from. */
    class ResMenuInitModel(val resId: Int? = null, val queryParams: String? = null) : java.io.Serializable

    var viewModel: ResMenuCartViewModel? = null
    var initModel: ResMenuInitModel? = null

    /** The page's background colour, shown when it has no tabs. */
    var backgroundColor: Int = android.graphics.Color.WHITE

    /** The page's rows. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null

    /** The page's tabs as they load, and a row that changed. */
    val tabsMetadataLD = androidx.lifecycle.MutableLiveData<com.library.zomato.ordering.data.TabsMetadata?>()
    val updatedItemLD = androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>()


    /** The search bar, whose hints take turns in [viewFlipper]. */
    class SearchBarBinding(val viewFlipper: android.widget.ViewFlipper?)

    /** Starts the search hints flipping a moment after they are set. */
    val flipperHandler = android.os.Handler(android.os.Looper.getMainLooper())

    /** The search bar shows [hints] in turn; with more than one they start flipping after a moment. */
    fun setSearchHints(hints: List<String>) {
        val flipper = binding?.searchBar?.viewFlipper ?: return
        flipper.removeAllViews()
        hints.forEach { flipper.addView(android.widget.TextView(this).apply { text = it }) }
        if (hints.size > 1) flipperHandler.postDelayed(androidx.camera.camera2.internal.DispatchRunnable3(this, 3), SEARCH_HINT_FLIP_DELAY)
    }

    var binding: Binding? = null

    /** The restaurant's metadata, once loaded; the toolbar shows its name and subtitle. */
    var restaurantMetaData: com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData? = null
    val restaurantMetaDataLD = androidx.lifecycle.MutableLiveData<com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData?>()

    /** The cart's rows shown under the menu. */
    val cartItems = ArrayList<Any?>()

    fun resetList() = cartItems.clear()

    fun updateList(items: List<Any?>) {
        cartItems.addAll(items)
    }

    /** Shows [items] as the cart's rows in place of the current ones, on the next frame. */
    fun showCartItems(items: List<Any?>) {
        window.decorView.post(androidx.camera.camera2.internal.compat.r(3, this, items))
    }

    /** Whether the cart is loading (a Boolean event posted on the bus). */
    val cartLoadingEvent = androidx.lifecycle.MutableLiveData<com.zomato.commons.events.BusEvent>()
    private val cartLoadingForwarder = androidx.lifecycle.Observer<com.zomato.commons.events.BusEvent> { cartLoadingEvent.value = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(
            ShimmerBinding(android.widget.ProgressBar(this).apply { visibility = View.GONE }),
            ShimmerBinding(android.widget.FrameLayout(this)), androidx.appcompat.widget.Toolbar(this), android.widget.FrameLayout(this).apply { id = com.application.zomato.R.id.menu_container },
            android.widget.TextView(this), android.widget.TextView(this), SearchBarBinding(android.widget.ViewFlipper(this)),
        ).also {
            addContentView(it.cartShimmer.root, android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
            it.toolbar?.setOnClickListener(ClickDispatchListener(this, 0))
            (it.menuBottomContainer?.root as? android.view.ViewGroup)?.addView(android.widget.ImageView(this).apply {
                setImageResource(com.application.zomato.R.drawable.placeholder_action)
                setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this@ResMenuCartActivity, 4))
            })
            // The toolbar and its titles over the menu, the bottom container under it.
            addContentView(com.zomato.ui.atomiclib.utils.column(it.toolbar!!, it.toolbarTitle!!, it.toolbarSubtitle!!, it.container!!, it.menuBottomContainer!!.root, fill = it.container),
                android.view.ViewGroup.LayoutParams(-1, -1))
        }
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(ResMenuCartViewModel::class.java)
        initModel = intent.getSerializableExtra(INIT_MODEL) as? ResMenuInitModel
        adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this))
        tabsMetadataLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 5))
        updatedItemLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 3))
        restaurantMetaDataLD.observe(this, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 0))
        blockersLD.observe(this, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 2))
        cartLoadingEvent.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 2))
        com.zomato.commons.events.EventBus.register(com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl.CART_LOADING_EVENT, cartLoadingForwarder)
        window.decorView.post(t(this, 3))
        pendingAction = intent.getSerializableExtra(PENDING_ACTION) as? com.zomato.ui.atomiclib.data.action.ActionItemData
        window.decorView.post(androidx.camera.core.i0(this, 2))
        if (savedInstanceState == null) {
            val menu = MenuFragment().apply { arguments = Bundle().apply { putInt(MenuFragment.ARG_RES_ID, initModel?.resId ?: 0) } }
            supportFragmentManager.beginTransaction().add(com.application.zomato.R.id.menu_container, menu, MENU_TAG).commitNow()
        }
        // The page shows the blockers, tabs and restaurant of the menu its menu loads.
        menuPageViewModel = androidx.lifecycle.ViewModelProvider(this).get(com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl::class.java).also { vm ->
            vm.menuData.observe(this) { page -> (page as? com.library.zomato.ordering.data.ZMenuInfo)?.let {
                blockersLD.value = it.blockerItems
                tabsMetadataLD.value = it.tabsMetadata
                restaurantMetaDataLD.value = it.restaurantMetaData
            } }
            getMenuFragment()?.viewModel?.menuRepository?.menuLiveData?.observe(this) { vm.menuResource.value = it }
        }
        // The menu's cart bar shows the bottom buttons its cart hands over.
        getMenuFragment()?.menuCartViewModel?.getBottomButtonLD()?.observe(this, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 3))
        // A deeplink the page was opened with is opened once the menu is up; the AR menu tracks it.
        intent.getStringExtra(DEEPLINK)?.let { window.decorView.post(androidx.camera.camera2.internal.DispatchRunnable(2, this, it)) }
    }

    override fun onDestroy() {
        com.zomato.commons.events.EventBus.unregister(com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl.CART_LOADING_EVENT, cartLoadingForwarder)
        super.onDestroy()
    }

    /** The menu's state: its repository knows the restaurant. */
    class MenuViewModel(val repository: com.library.zomato.ordering.menucart.repo.MenuRepository?)

    val menuViewModel: MenuViewModel?
        get() = getMenuFragment()?.let { MenuViewModel(it.viewModel.menuRepository) }
    /** An action the page was opened with; it runs once, after the page is up. */
    var pendingAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null

    fun handlePendingAction() {
        val action = pendingAction ?: return
        pendingAction = null
        ActionItemResolver.resolve(action, this)
    }

    /** The menu the screen shows. */
    fun getMenuFragment(): MenuFragment? = supportFragmentManager.findFragmentByTag(MENU_TAG) as? MenuFragment

    companion object {
        const val MENU_TAG = "MenuFragment"
        const val CART_TAG = "CartFragment"
        const val SEARCH_HINT_FLIP_DELAY = 2000L
        const val INIT_MODEL = "init_model"
        const val DEEPLINK = "deeplink"
        const val PENDING_ACTION = "pending_action"
    }
}
