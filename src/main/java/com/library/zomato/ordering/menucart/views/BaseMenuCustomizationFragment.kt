package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.artSized

/** The sheet where a menu item is customised; its rows report to it. */
open class BaseMenuCustomizationFragment : DialogFragment(), com.library.zomato.ordering.menucart.rv.viewholders.AddOnsCollapsibleViewHolder.Interaction,
    com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupViewHolder.Listener,
    com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationGroupTemplate1ViewHolder.Interaction,
    com.library.zomato.ordering.menucart.rv.viewholders.RestaurantCardViewHolder.Interaction {
    /** The sheet's bottom bar (its add button); hidden while the keyboard or a media picker is up. */
    fun getBottomContainer(): android.view.View = getAddButton()

    /** The sheet's title; null hides it with the snackbar. */
    val titleLD = MutableLiveData<com.zomato.ui.atomiclib.data.text.TextData?>()
    private var titleView: android.widget.TextView? = null

    fun getTitleTextView(): android.widget.TextView = titleView!!

    /** The bar under the title. */
    lateinit var snackbar: android.view.View

    /** The error to show over the options. */
    val errorMessageLD = MutableLiveData<com.zomato.ui.atomiclib.data.text.TextData?>()

    /** The add button's text. */
    val addButtonMessageLD = MutableLiveData<AddButtonMessageData>()

    /** The item's carousel and the tapped position: the gallery is to open there. */
    val openGalleryLD = MutableLiveData<Pair<List<com.zomato.ui.android.restaurantCarousel.CarouselViewEntity>, Int>>()

    private var addButton: ZButton? = null

    /** The item's tag: an offer tag (prefix icon "e89a") shows in [containerView], any other in [tagView]. */
    val tagLD = MutableLiveData<com.zomato.ui.atomiclib.data.TagData?>()
    private var offerTagContainer: android.view.View? = null
    val containerView: android.view.View
        @JvmName("getOfferTagContainerView") get() = offerTagContainer!!
    lateinit var tagViewText: android.widget.TextView
    lateinit var icon: android.widget.TextView
    lateinit var tagView: com.zomato.ui.atomiclib.atom.ZTag
    /** The tag's button; a tap runs the tag's click action. */
    lateinit var buttonTag: android.view.View
    private var tagRow: android.widget.LinearLayout? = null

    fun tagContainer(): android.widget.LinearLayout = tagRow!!
    /** The customisation rows. */
    val customizationListLD = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?>()
    val customizationAdapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(com.library.zomato.ordering.menucart.helpers.MenuRvListHelper.customisationRows(this))

    /** The group a row last opened. */
    var openedGroup: Any? = null
        private set

    /** A tapped add-on group folds or unfolds: its row is drawn again. */
    override fun onAddOnsCollapsibleClicked(position: Int, data: com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData) =
        customizationAdapter.notifyItemChanged(position)

    override fun onDisabledClick() = onDisabledButtonClicked()

    override fun onDisabledClicked() = onDisabledButtonClicked()

    override fun onEnabledClick(data: com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupViewHolder.Data) {
        openedGroup = data
    }

    override fun onGroupClicked(data: com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data) {
        openedGroup = data
    }

    override fun onHeaderSubtitleClicked(position: Int) = customizationAdapter.notifyItemChanged(position)

    override fun onRestaurantCardClicked(action: com.zomato.ui.atomiclib.data.action.ActionItemData) =
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, context)

    /** True while the keyboard or a media picker is up: the bottom bar hides. */
    val bottomContainerHiddenLD = MutableLiveData<Boolean>()

    /** Whether the add button can be used (all required choices made). */
    val addButtonEnabledLD = MutableLiveData<Boolean>()

    /** The add button was tapped while enabled: the item, as customised, goes to the cart. */
    val addItemLD = MutableLiveData<Unit>()

    fun footerButton(): ZButton = getAddButton()

    fun handleFTUEAction() {
        addItemLD.value = Unit
    }

    /** A tap on the disabled add button says what is missing. */
    fun onDisabledButtonClicked() {
        android.widget.Toast.makeText(requireContext(), com.application.zomato.R.string.customisation_make_required_choices, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** Hears the add button becoming usable or not. */
    interface ButtonStateHandler {
        fun onEnabled()
        fun onDisabled()
    }

    /** Whether the add button was last made usable. */
    var isAddButtonEnabled = false
        private set

    private val addButtonState = object : ButtonStateHandler {
        override fun onEnabled() {
            isAddButtonEnabled = true
        }

        override fun onDisabled() {
            isAddButtonEnabled = false
        }
    }

    fun buttonStateHandler(): ButtonStateHandler = addButtonState

    fun getAddButton(): ZButton = addButton ?: ZButton(requireContext()).also { addButton = it }

    private var sheetContainer: android.view.View? = null
    private var contentView: android.view.View? = null
    private var sheetHeight = 0

    fun getSheetContainer(): android.view.View = sheetContainer!!

    fun getContentView(): android.view.View = contentView!!

    /** The sheet takes at most this share of the screen height. */
    open fun getMaxHeightRatio(): Float = 0.9f

    fun updateSheetHeight(height: Int) {
        sheetHeight = height
    }

    fun getSheetHeight(): Int = sheetHeight

    /** The sheet is [height] px tall. */
    fun setSheetHeight(height: Int) {
        updateSheetHeight(height)
        sheetContainer?.let { com.zomato.ui.android.utils.ViewUtils.setViewHeight(it, height) }
    }

    fun getContainerView(): android.view.View = getContentView()

    fun getContainerHeight(sheetHeight: Int): Int = getContentHeight(sheetHeight)

    /** The sheet's list of options: the one shown in its content. */
    val listView: androidx.recyclerview.widget.RecyclerView
        get() = getContentView().findViewById(android.R.id.list)

    fun getListView(): android.view.View = listView

    /** The error shown under the options; hidden until one comes. */
    val errorMessage: com.zomato.ui.atomiclib.atom.ZTextView by lazy { com.zomato.ui.atomiclib.atom.ZTextView(requireContext()).apply { visibility = android.view.View.GONE } }

    /** Whether the sheet is expanded. */
    class SheetViewModel : androidx.lifecycle.ViewModel() {
        private val expanded = MutableLiveData(false)

        fun getExpandedLiveData(): androidx.lifecycle.LiveData<Boolean> = expanded

        fun setExpanded(isExpanded: Boolean) {
            expanded.value = isExpanded
        }
    }

    fun getCustomizationViewModel(): SheetViewModel? =
        if (isAdded) androidx.lifecycle.ViewModelProvider(this).get(SheetViewModel::class.java) else null

    /** The content's height in a sheet of [sheetHeight] px: what is left under the sheet's header. */
    fun getContentHeight(sheetHeight: Int): Int = sheetHeight - (sheetContainer?.paddingTop ?: 0)

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        val content = android.widget.FrameLayout(inflater.context)
        val list = androidx.recyclerview.widget.RecyclerView(inflater.context).apply {
            id = android.R.id.list
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
            adapter = customizationAdapter
        }
        val add = getAddButton()
        val title = android.widget.TextView(inflater.context).also { titleView = it }
        snackbar = android.view.View(inflater.context).also { content.addView(it) }
        icon = android.widget.TextView(inflater.context)
        tagViewText = android.widget.TextView(inflater.context)
        offerTagContainer = android.widget.LinearLayout(inflater.context).apply { visibility = android.view.View.GONE; addView(icon); addView(tagViewText) }
        tagView = com.zomato.ui.atomiclib.atom.ZTag(inflater.context)
        buttonTag = android.widget.FrameLayout(inflater.context).apply { addView(containerView); addView(tagView) }
        tagRow = android.widget.LinearLayout(inflater.context).apply { addView(buttonTag) }
        // The title, the list, the error, the tag row and the add button stand one under another; the dismiss icon at the top corner.
        content.addView(com.zomato.ui.atomiclib.utils.column(title, list, errorMessage, tagRow!!, add, fill = list), 0)
        val dismiss = android.view.View(inflater.context).apply { setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this@BaseMenuCustomizationFragment, 11)) }
        content.addView(dismiss, dismiss.artSized(com.application.zomato.R.drawable.placeholder_close, android.view.Gravity.END))
        contentView = content
        return android.widget.FrameLayout(inflater.context).apply { addView(content) }.also { sheetContainer = it }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is fitted to the screen once it has been measured.
        view.post(com.application.zomato.gold.newgold.cart.views.CartActionRunnable(this, 6))
        addButtonMessageLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 13))
        openGalleryLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 8))
        customizationListLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 9))
        errorMessageLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 14))
        titleLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 11))
        addButtonEnabledLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 14))
        tagLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 10))
        bottomContainerHiddenLD.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 10))
        observeDiningPackage(savedInstanceState)
    }

    /** A dining package's sheet (its item under [ARG_PACKAGE_ITEM]) takes its title and rows from the package's view model. */
    private fun observeDiningPackage(savedInstanceState: android.os.Bundle?) {
        val item = arguments?.getSerializable(ARG_PACKAGE_ITEM) as? com.library.zomato.ordering.menucart.rv.data.MenuItemData ?: return
        val repo = com.library.zomato.ordering.menucart.repo.DiningPackagesRepository(arguments?.getInt(ARG_RES_ID) ?: 0, item, false)
        val vm = androidx.lifecycle.ViewModelProvider(this, com.library.zomato.ordering.menucart.viewmodels.DiningPackagesViewModel.DiningPackagesViewModelFactory(
            repo, com.library.zomato.ordering.menucart.rv.data.curator.DiningPackagesDataCurator()))[com.library.zomato.ordering.menucart.viewmodels.DiningPackagesViewModel::class.java]
        vm.titleData.observe(viewLifecycleOwner) { titleLD.value = it }
        // The rows begin with the package's header: its name, and its description once the subtitle is tapped.
        val header = listOf(com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData(item.name, item.desc, item.itemId))
        customizationListLD.value = header
        vm.itemsData.observe(viewLifecycleOwner) { customizationListLD.value = header + it }
        if (savedInstanceState == null) repo.fetchPackage()
    }

    /** Makes [view] the sheet's info button: a tap opens the sheet [action] carries. */
    fun setInfoAction(view: android.view.View, action: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        view.setOnClickListener(com.application.zomato.tabbed.fragment.DispatchingClickListener(9, action, this))
    }

    companion object {
        const val ARG_PACKAGE_ITEM = "package_item"
        const val ARG_RES_ID = "res_id"

        /** The sheet's rows are replaced by [list]; null empties them. */
        @JvmStatic
        fun onCustomizationListChanged(fragment: BaseMenuCustomizationFragment, list: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?) {
            fragment.customizationAdapter.setData(list.orEmpty())
        }
    }

    fun onDismissClicked() {
        dismissAllowingStateLoss()
    }
}
