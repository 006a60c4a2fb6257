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
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel2
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.nitro.menu.MenuButton

/** The restaurant menu. */
class MenuFragment : Fragment(), MenuFab.FabClickListener, MenuButton.Communicator {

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

    /** The menu's action text; hidden once tapped. */
    var actionTextContainer: View? = null

    /** Dims the menu while a floating list or menu is open; a tap on it closes them. */
    var menuOverlay: View? = null

    fun setMenuOverlayVisible(visible: Boolean) {
        menuOverlay?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The menu's view model, which also hosts the cart; it starts loading the menu when the menu opens. */
    val viewModel: MenuFragmentViewModelImpl by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuFragmentViewModelImpl(MenuRepository()) as T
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
        val saver = com.zomato.ui.atomiclib.atom.ZTextView(inflater.context)
        menuFabHandler = MenuFabHandler(fab, saver)
        bottomBar = View(inflater.context)
        val bottomContainer = ConstraintLayout(inflater.context).apply {
            addView(bottomBar, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(saver)
        }
        binding = Binding(
            com.google.android.material.appbar.AppBarLayout(inflater.context),
            androidx.recyclerview.widget.RecyclerView(inflater.context),
            android.widget.ProgressBar(inflater.context),
        )
        return FrameLayout(inflater.context).apply {
            addView(binding.appbar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(binding.recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(binding.loader)
            addView(holder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(bottomContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(menuOverlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /** The menu's views: its app bar and its list, and the loader over them. */
    class Binding(val appbar: com.google.android.material.appbar.AppBarLayout, val recyclerView: androidx.recyclerview.widget.RecyclerView, val loader: View)

    private lateinit var binding: Binding

    fun getBinding(): Binding = binding

    fun getRecyclerView(): androidx.recyclerview.widget.RecyclerView = binding.recyclerView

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

    /** The menu button the user last tapped. */
    var lastMenuButton: MenuButton? = null
        private set

    companion object {
        const val ARG_AR_MENU = "is_ar_menu"

        @JvmStatic
        fun onMenuButtonClicked(fragment: MenuFragment, button: MenuButton) {
            fragment.lastMenuButton = button
        }
    }

    /** The cart bar's bottom buttons the restaurant page last handed over. */
    var bottomButtons: com.library.zomato.ordering.data.BottomButtons? = null
        private set

    fun updateBottomButtons(buttons: com.library.zomato.ordering.data.BottomButtons?) {
        bottomButtons = buttons
    }
}
