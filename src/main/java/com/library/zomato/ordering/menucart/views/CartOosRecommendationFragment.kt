package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.library.zomato.ordering.menucart.viewmodels.CartOosRecommendationViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/**
 * Offers items in place of the cart's out-of-stock ones; its button takes the recommendation (or
 * runs the button's action) and closes the sheet.
 */
class CartOosRecommendationFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    /** False once the sheet closes through its own button. */
    var shouldHandleDismiss = true
    var viewModel: CartOosRecommendationViewModel? = null
    /** The sheet's rows. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this))
    var buttonData: ButtonData? = null

    /** The recommended items shown in place of the ones out of stock. */
    val itemsLD = androidx.lifecycle.MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?>()

    /** The loading/error overlay's state. */
    val overlayLD = androidx.lifecycle.MutableLiveData<com.zomato.android.zcommons.overlay.NitroOverlayData?>()
    var nitroOverlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null
    lateinit var header: View
    lateinit var btMenu: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        header = android.widget.TextView(context)
        btMenu = ZButton(context).apply {
            val buttonData = this@CartOosRecommendationFragment.buttonData
            setButtonData(buttonData)
            setOnClickListener(SnippetClickHandler(4, this@CartOosRecommendationFragment, buttonData))
        }
        nitroOverlay = com.zomato.ui.android.overlay.NitroOverlay(context)
        return android.widget.FrameLayout(context).apply {
            addView(android.widget.LinearLayout(context).apply { orientation = android.widget.LinearLayout.VERTICAL; addView(header)
                addView(androidx.recyclerview.widget.RecyclerView(context).also { it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context); it.adapter = adapter }); addView(btMenu) })
            addView(nitroOverlay, android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /** The sheet's state works on the cart's out-of-stock repository, when a cart opened it. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel == null) viewModel = androidx.lifecycle.ViewModelProvider(this, object : androidx.lifecycle.ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = CartOosRecommendationViewModel(
                (parentFragment as? CartFragment)?.viewModel?.oosRepository ?: com.library.zomato.ordering.menucart.repo.CartOosRecommendationRepo()) as T
        })[CartOosRecommendationViewModel::class.java]
        // The cart's action names its out-of-stock items.
        (arguments?.getSerializable("oos_data") as? com.library.zomato.ordering.data.CartOosData)?.let { viewModel?.oosData = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown as a sheet, a swipe that hides it closes it (once the sheet is laid out).
        if (showsDialog) view.post(androidx.camera.camera2.internal.d0(12, view, this))
        viewModel?.itemUpdateEvent?.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 11))
        overlayLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 10))
        buttonDataLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 12))
        itemsLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 13))
        // The server's similar items become the tabs, the sheet's rows and its button.
        viewModel?.similarItemTabs?.observe(viewLifecycleOwner) { viewModel?.repository?.similarItemsLiveData?.value?.data?.let { itemsLD.value = it.rows.orEmpty(); buttonDataLD.value = it.button } }
        if (savedInstanceState == null) viewModel?.repository?.loadSimilarItems()
    }

    /** The sheet's button. */
    val buttonDataLD = androidx.lifecycle.MutableLiveData<ButtonData?>()

    companion object {
        /** The sheet's button shows [data]. */
        @JvmStatic
        fun onButtonDataChanged(fragment: CartOosRecommendationFragment, data: ButtonData?) {
            fragment.buttonData = data
            (fragment.btMenu as ZButton).setButtonData(data)
            fragment.btMenu.setOnClickListener(SnippetClickHandler(4, fragment, data))
        }
    }
}
