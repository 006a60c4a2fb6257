package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.login.AnimatorUpdateHandler
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.menucart.repo.MenuRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel2
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.nitro.menu.MenuButton

/** The restaurant menu. */
class MenuFragment : Fragment(), MenuFab.FabClickListener, MenuButton.Communicator, MenuFab.MenuFabListener,
    com.library.zomato.ordering.menucart.gold.views.GoldUnlockView.Interaction {

    /** The floating button that lists the menu's sections. */
    private var menuFabV2: MenuFabV2? = null

    fun findMenuFabV2(): MenuFabV2? = menuFabV2

    /** The menu's first floating button and the menu button shown, if any. */
    private val menuFab = MenuFab()
    private var menuButton: MenuButton? = null

    fun setMenuButton(button: MenuButton?) {
        menuButton = button
    }

    fun findMenuFab(): MenuFab = menuFab

    fun findMenuButton(): MenuButton? = menuButton

    /** Whether the menu was opened from the AR menu (argument [ARG_AR_MENU]). */
    fun isArMenuFlow(): Boolean = arguments?.getBoolean(ARG_AR_MENU) == true

    /** The menu's action text; hidden once tapped, the tap tracked with [actionTextTracking]'s data. */
    var actionTextContainer: View? = null
    val actionTextTracking = kotlin.jvm.internal.Ref.ObjectRef<com.zomato.ui.atomiclib.uitracking.TrackingDataHolder?>()

    /** Dims the menu while a floating list or menu is open; a tap on it closes them. */
    var menuOverlay: View? = null

    fun setMenuOverlayVisible(visible: Boolean) {
        menuOverlay?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The menu's view model, which also hosts the cart; it starts loading the menu of restaurant [ARG_RES_ID] when the menu opens. */
    val viewModel: MenuFragmentViewModelImpl by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuFragmentViewModelImpl(MenuRepository().apply { resId = arguments?.getInt(ARG_RES_ID) ?: 0 }) as T
        })[MenuFragmentViewModelImpl::class.java]
    }

    /** What the menu's rows, tabs, search and cart panel call and observe; it runs through [viewModel]. */
    val menuCartViewModel: MenuCartViewModel2 by lazy {
        ViewModelProvider(this, MenuCartViewModelImpl.Factory(viewModel))[MenuCartViewModelImpl::class.java]
    }

    /** The menu's host: runs the buttons the menu hands over (its cart bar's). */
    interface Communicator {
        fun handleButtonClick(buttonData: ButtonData?)

        /** Something the host follows happened on the menu. */
        fun onEventReceived()

        /** The menu asks to be loaded again. */
        fun onMenuRefreshRequested()

        /** The host's own list for the menu's rows and its container, if it has them; null uses the menu's own. */
        fun getMenuRecyclerView(): androidx.recyclerview.widget.RecyclerView? = null

        fun getContainerView(): View? = null

        /** Whether the host paints its list and container itself. */
        fun isBackgroundHandled(): Boolean = false
    }

    /** The parent fragment, else the activity, that hosts the menu. */
    val communicator: Communicator
        get() = (parentFragment as? Communicator) ?: requireActivity() as Communicator

    /** A button whose tap goes to the host. */
    val buttonClickLD = MutableLiveData<ButtonData?>()

    /** An event for the host to hear of. */
    val hostEventLD = MutableLiveData<Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fab = MenuFabV2(inflater.context).apply { setupView(this@MenuFragment) }
        menuFabV2 = fab
        menuOverlay = View(inflater.context).apply {
            visibility = View.GONE
            setOnClickListener(com.application.zomato.language.sideProfile.TaggedClickListener(this@MenuFragment, 11))
        }
        val fabHolder = FrameLayout(inflater.context).apply {
            id = com.application.zomato.R.id.layout_holder_menu_fab
            addView(fab, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val holder = android.widget.LinearLayout(inflater.context).apply {
            id = com.application.zomato.R.id.layout_holder
            addView(fabHolder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        if (menuButton == null) menuButton = MenuButton(inflater.context)
        val saver = com.zomato.ui.atomiclib.atom.ZTextView(inflater.context)
        menuAnimatedView = MenuAnimatedView(inflater.context)
        actionTextContainer = android.widget.TextView(inflater.context).apply {
            setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(7, actionTextTracking, this@MenuFragment))
        }
        val gold = com.library.zomato.ordering.menucart.gold.views.GoldView(inflater.context).apply { visibility = View.GONE }
        val goldUnlock = com.library.zomato.ordering.menucart.gold.views.GoldUnlockView(inflater.context).apply { visibility = View.GONE; interaction = this@MenuFragment }
        menuFabHandler = MenuFabHandler(fab, saver)
        bottomBar = View(inflater.context)
        val bottomContainer = ConstraintLayout(inflater.context).apply {
            addView(bottomBar, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(saver)
            addView(menuButton)
            addView(menuAnimatedView)
            addView(actionTextContainer)
            addView(gold)
            addView(goldUnlock)
            addView(makeMenuFabHolder(inflater.context))
        }
        binding = Binding(
            com.google.android.material.appbar.AppBarLayout(inflater.context),
            androidx.recyclerview.widget.RecyclerView(inflater.context),
            android.widget.ProgressBar(inflater.context),
        )
        val lists = FrameLayout(inflater.context).apply {
            addView(binding.recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(binding.loader)
            addView(FrameLayout(inflater.context).apply { id = com.application.zomato.R.id.menu_tab_container })
        }
        return FrameLayout(inflater.context).apply {
            addView(com.zomato.ui.atomiclib.utils.column(binding.appbar, lists, fill = lists), -1, -1)
            addView(bottomContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
            addView(menuOverlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(holder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /** The menu's first floating button: its button opens its list, which the button or the overlay close again; its tooltip icon shows its tooltip. */
    var menuFabHolder: MenuFab.MenuFabHolder? = null
        private set

    private fun makeMenuFabHolder(context: android.content.Context): View {
        val fab = android.widget.TextView(context)
        val views = List(7) { android.widget.TextView(context).apply { visibility = View.GONE } }
        val holder = MenuFab.MenuFabHolder(fab, views[0], views[1], views[2], views[3], views[4], views[5], views[6])
        val open = com.application.zomato.gold.newgold.history.ClickDispatchListener(holder, 9)
        holder.closeClickListener = View.OnClickListener {
            holder.isListOpen = false
            holder.updateFabIcon(true)
            holder.animateListVisibility(false, null)
            fab.setOnClickListener(open)
        }
        fab.setOnClickListener(open)
        views[6].setOnClickListener(com.application.zomato.pro.common.snippets.activationCodeBottomSheet.DispatchClickListener(4, this, holder.buttonData?.tooltipConfig))
        menuFabHolder = holder
        return android.widget.LinearLayout(context).apply { addView(fab); views.forEach { addView(it) } }
    }

    /** The tooltip of the first floating button last asked for. */
    var shownTooltip: com.library.zomato.ordering.fab.ToolTipConfigData? = null
        private set

    override fun showTooltip(config: com.library.zomato.ordering.fab.ToolTipConfigData?) {
        shownTooltip = config
    }

    /** Gold is unlocked through the menu's action. */
    override fun onUnlockClicked() = viewModel.resolveAction(com.zomato.ui.atomiclib.data.action.ActionItemData("unlock_gold"))

    /** The menu's views: its app bar and its list, and the loader over them. */
    class Binding(val appbar: com.google.android.material.appbar.AppBarLayout, val recyclerView: androidx.recyclerview.widget.RecyclerView, val loader: View)

    private lateinit var binding: Binding

    fun getBinding(): Binding = binding

    /** The menu's list: its tab's, once the tab is up. */
    fun getRecyclerView(): androidx.recyclerview.widget.RecyclerView = getMenuTabFragment()?.takeIf { it.view != null }?.recyclerView ?: binding.recyclerView

    /** The menu's row interactions, row renderers (shared with the mini cart) and adapter, made once the rows first arrive. */
    var rvInteraction: com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl? = null
    var menuItems: ArrayList<Any?>? = null
    var menuAdapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null

    fun getMenuButton(): MenuButton? = menuButton

    fun setCheckoutButtonData(data: ButtonData?) {
        getMenuButton()?.setCheckoutText(data?.text)
    }

    fun updateLoader(show: Boolean) {
        binding.loader.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The menu dims while the mini cart is open. */
    override fun onMiniCartToggled(isExpanded: Boolean) = setMenuOverlayVisible(isExpanded)

    /** Once the menu is shown, its cart is checked for buy-x-get-y items to add. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(androidx.camera.video.t(this, 9))
        buttonClickLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 10))
        hostEventLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 14))
        viewModel.rvItemsLiveData.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 14))
        viewModel.getTabsLayoutData().observe(viewLifecycleOwner) { showMenuSections() }
        viewModel.retryEvent.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 19))
        viewModel.actionEvent.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { onMenuAction(it) } }
        // The screens the menu's view model asks for open over the menu.
        val vm = menuCartViewModel
        vm.getStoriesData().observe(viewLifecycleOwner) { showPage(MenuStoriesFragment()) }
        vm.getSnippetResponse().observe(viewLifecycleOwner) { if (it.snippetData is com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data) getMenuTabFragment()?.stickyTabsLD?.value = it }
        vm.getGoldElementData().observe(viewLifecycleOwner) { setGoldElementData(it) }
        vm.getCombosData().observe(viewLifecycleOwner) { showSheet(MenuCombosFragment().apply { combosData = it as? MenuCombosFragment.CombosData }) }
        vm.getPromoDetailsEvent().observe(viewLifecycleOwner) { showSheet(PromoDetailsFragment()) }
        vm.getGoldPlanEvent().observe(viewLifecycleOwner) { showSheet(com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment()) }
        // The customisation sheet shows the item's groups, its tag and its add button.
        vm.getCustomizationOpenEvent().observe(viewLifecycleOwner) { event ->
            val item = viewModel.rvItemsLiveData.value?.firstOrNull { (it as? MenuItemData)?.itemId == event.peekContent().itemId } as? MenuItemData
            showSheet(MenuCustomizationFragment().apply {
                customizationListLD.value = item?.customisationGroups
                tagLD.value = item?.tag
                item?.bottomButton?.let { addButtonMessageLD.value = com.library.zomato.ordering.menucart.repo.AddButtonMessageData(it.text, it) }
            })
        }
        vm.getCustomizationUpdateEvent().observe(viewLifecycleOwner) { showSheet(ChangeCustomizationFragment().apply { customizationDataLD.value = it.peekContent() }) }
        vm.getCustomizationAddEvent().observe(viewLifecycleOwner) { showPage(RepeatCustomisationFragment()) }
        // The customisation page shows the title of the item it customises.
        vm.getCustomizationSheetEvent().observe(viewLifecycleOwner) { event ->
            val item = viewModel.rvItemsLiveData.value?.firstOrNull { (it as? MenuItemData)?.itemId == event.peekContent().itemId } as? MenuItemData
            showPage(BoxMenuCustomizationFragment().apply { titleLD.value = item?.name })
        }
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(com.application.zomato.R.id.menu_tab_container, MenuTabFragment(), TAB_TAG).commitNow()
    }

    /** The tab of the menu shown under its list. */
    fun getMenuTabFragment(): MenuTabFragment? = childFragmentManager.findFragmentByTag(TAB_TAG) as? MenuTabFragment

    /** Shows [sheet] over the menu, unless one of its kind is up already. */
    fun showSheet(sheet: androidx.fragment.app.DialogFragment) {
        if (childFragmentManager.findFragmentByTag(sheet.javaClass.name) == null) sheet.show(childFragmentManager, sheet.javaClass.name)
    }

    /** Shows [page] over the page; back takes it off. */
    fun showPage(page: Fragment) {
        parentFragmentManager.beginTransaction().add(android.R.id.content, page).addToBackStack(page.javaClass.name).commit()
    }

    /**
     * Carries out the menu's action: the menu's own sheets (search, mini cart, combos, offer items, the every-day value
     * pages, a dining package) open over it, any other action runs over the page.
     */
    fun onMenuAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        when (action.actionType) {
            com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl.OPEN_MENU_SEARCH -> showSheet(MenuSearchFragment())
            "open_mini_cart" -> showSheet(MiniCartSheetFragment())
            "open_combos" -> menuCartViewModel.showCombos(action.actionData as? com.library.zomato.ordering.data.MenuCombosData)
            "open_offer_items" -> if (menuCartViewModel.buildOfferSheet(action.actionData as? com.zomato.ui.atomiclib.data.action.ActionData) != null) showSheet(OfferItemSelectionSheetFragment())
            "open_edv" -> showPage(EDVFragment().also { (activity as? com.application.zomato.newRestaurant.view.ResMenuCartActivity)?.smartMenuPage = it })
            "open_dining_package" -> showSheet(BaseMenuCustomizationFragment().apply {
                arguments = Bundle().apply { putSerializable(BaseMenuCustomizationFragment.ARG_PACKAGE_ITEM, action.actionData as? java.io.Serializable); putInt(BaseMenuCustomizationFragment.ARG_RES_ID, viewModel.menuRepository.resId) }
            })
            else -> com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
        }
    }

    /** The loaded menu's sections fill the floating button's list and its tab strip (hidden when there are none). */
    fun showMenuSections() {
        val menus = viewModel.getMenuSections()
        menuFabV2?.setList(menus.map { MenuFab.FabListData(it.id, it.name) })
        menuFabV2?.setTabSnippetType5Data(menus.takeIf { it.isNotEmpty() }?.let { list ->
            com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data(items = list.map {
                com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem(it.id, com.zomato.ui.atomiclib.data.action.ActionItemData(
                    actionData = com.zomato.ui.lib.data.action.OpenTabActionData(com.zomato.ui.atomiclib.data.text.TextData(it.name))))
            })
        })
    }

    /** The floating button and its saver tag. */
    var menuFabHandler: MenuFabHandler? = null

    /** The menu's bottom bar. */
    private var bottomBar: View? = null

    fun getFragmentRootView(): View? = view

    fun getBottomView(): View? = bottomBar

    /** Keeps the bottom bar above the floating button's tabs, once laid out. */
    fun updateBottomViewMargin() {
        bottomBar?.let { it.post(androidx.camera.camera2.internal.compat.s(7, this, it.layoutParams as? ConstraintLayout.LayoutParams)) }
    }

    /** The gold strip arrived: the floating button shows its saver tag, once laid out. */
    fun setGoldElementData(data: com.library.zomato.ordering.menucart.gold.data.GoldElementData?) {
        view?.post(androidx.camera.camera2.internal.compat.s(8, this, data))
    }

    /** The section last picked from the floating button; the menu shows it highlighted there. */
    var selectedFabSection: MenuFab.FabListData? = null
        private set

    /** The title of the section header the floating button last reported. */
    var currentHeaderTitle: String? = null
        private set

    var isFabListVisible = false
        private set

    override fun onSubItemSelected(fabListData: MenuFab.FabListData, position: Int) {
        selectedFabSection = fabListData
        menuCartViewModel.onFabSelected(fabListData, position)
        fabListData.menuId?.let { menuFabV2?.highlightItem(it) }
        // The tab's list goes to the section's header row.
        val row = viewModel.rvItemsLiveData.value?.indexOfFirst { (it as? com.library.zomato.ordering.menucart.rv.data.MenuSectionHeaderData)?.title == fabListData.title } ?: -1
        if (row >= 0) getMenuTabFragment()?.scrollToPosition(row)
    }

    override fun onHeaderChanged(position: Int, title: String?) {
        currentHeaderTitle = title
    }

    override fun onFabVisibilityChanged(isVisible: Boolean) {
        isFabListVisible = isVisible
    }

    /** The last interaction another screen asked for. */
    var lastUiInteraction: UiInteractionsForMenuFab? = null
        private set

    fun onUiInteraction(interaction: UiInteractionsForMenuFab) {
        lastUiInteraction = interaction
    }

    /** The menu view that slides across its constraint layout. */
    var menuAnimatedView: View? = null

    fun getAnimatedView(): View? = menuAnimatedView

    /** Slides the animated view to [bias] of the row. */
    fun animateAnimatedView(bias: Float): ValueAnimator? {
        val params = menuAnimatedView?.layoutParams as? ConstraintLayout.LayoutParams ?: return null
        return ValueAnimator.ofFloat(params.horizontalBias, bias).apply {
            addUpdateListener(AnimatorUpdateHandler(this@MenuFragment, 2))
            start()
        }
    }

    /** The menu button the user last tapped; its checkout tap hands the checkout button to the host. */
    var lastMenuButton: MenuButton? = null
        private set

    /** Opens a deeplink from the menu. */
    object DeeplinkHelper {
        /** Opens [deeplink] (nothing when empty) with [extras]; with [finishCurrent] the opening screen closes. */
        @JvmStatic
        fun handleDeeplink(activity: android.app.Activity, deeplink: String?, extras: Bundle?, finishCurrent: Boolean) {
            if (deeplink.isNullOrEmpty()) return
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(deeplink))
            extras?.let { intent.putExtras(it) }
            activity.startActivity(intent)
            if (finishCurrent) activity.finish()
        }
    }

    companion object {
        const val ARG_AR_MENU = "is_ar_menu"
        const val ARG_RES_ID = "res_id"
        const val TAB_TAG = "MenuTabFragment"

        @JvmStatic
        fun onMenuButtonClicked(fragment: MenuFragment, button: MenuButton) {
            fragment.lastMenuButton = button
            fragment.buttonClickLD.value = fragment.viewModel.getCheckoutButtonData().value
        }
    }

    /** The cart bar's bottom buttons the restaurant page last handed over. */
    var bottomButtons: com.library.zomato.ordering.data.BottomButtons? = null
        private set

    fun updateBottomButtons(buttons: com.library.zomato.ordering.data.BottomButtons?) {
        bottomButtons = buttons
    }
}
