/*
 * Describes, as an interface with default methods, the cart sheet's shared view setup: an
 * implementer backs the many view and collaborator properties and supplies context, activity,
 * lifecycle owner, renderers and view model, and the default methods fill in and wire up those
 * properties. inflateView has to run first, because it assigns the views, adapter, scroller and
 * handler that setupObservers, showCartItems, scrollToItem, toggleLoading and setResHeader then
 * read. setupObservers feeds the view model's LiveData into the adapter, the cart button and the
 * restaurant header. Timer rows post delayed callbacks on the shared handler, and releaseViews
 * drops all of them.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher as ScheduleObserver
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBar
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.viewholders.AddonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderVH
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModelContract
import com.zomato.android.zcommons.viewModels.ZCommonsViewModelContract
import com.zomato.commons.events.BusEvent
import com.zomato.library.paymentskit.PaymentsKitBottomSheet
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7

/**
 * What every cart page shares (the cart sheet, CartFragment, implements it): the sheet's views, its
 * view models and payments client, the restaurant header whose button carries out its action, the
 * cart's rows, and the host activity that handles what opens over the cart.
 */
interface BaseCartFragment {

    /** Implemented by the activity hosting the cart. */
    interface CartActionListener {
        /**
         * Only this one method is declared. getCartActionListener reaches it by casting the host
         * activity to this interface.
         */
        fun openOrderScheduleSelector(initModel: OrderScheduleSelectorFragment.InitModel?, listener: OrderScheduleSelectorFragment.SelectionListener?)
    }

    /**
     * inflateView does not assign this separator, stickyHeadContainer or several other view
     * properties, so their values come only from the implementer's own backing fields.
     */
    var cartResHeaderSeparator: ZSeparator
    var stickyHeadContainer: StickyHeadContainer
    var lottieSuccessConfettiView: ZLottieAnimationView
    var cartConstraintLayout: ConstraintLayout
    var goldSnackBar: GoldSnackBar?
    var closeCartFragmentActions: CloseCartFragmentActions?
    var closeButtonContainer: FrameLayout
    var closeZButton: ZIconFontTextView
    var audioPlayerViewModel: ZCommonsViewModelContract
    var audioRecordingViewModel: AudioRecordingViewModelContract
    /**
     * This stays nullable: createPaymentsClient returns a new client but never stores it here, so
     * the caller has to set this field.
     */
    var paymentsClient: PaymentsKitBottomSheet?
    var communicator: CoreFeaturesInteractionListener
    var stickyHeaderListener: StickyHeadContainer.HeaderListener?
    var handler: Handler?
    var pageHeader: ZHeaderSnippetType7?
    var trackingId: String?
    var lastUpdateTime: Long
    /**
     * inflateView assigns these three holders, each wrapping a bare View it creates rather than an
     * inflated row.
     */
    var stickyCartBillItemVH: CartBillItemVH
    var cartHeaderLocation: CartHeaderVH
    var cartScheduling: CartHeaderVH
    /**
     * toggleLoading shows and hides this overlay. inflateView takes it from overlay_view with an
     * unchecked cast.
     */
    var overlayView: NitroOverlay<NitroOverlayData>
    var stickyHeaderHeight: Int
    var scrollOffset: Int
    /**
     * It may be null. setupObservers, setupCartState and the cart button's click all use safe
     * calls, so without a view model they do nothing.
     */
    var viewModel: CartFragmentViewModel?
    var adapter: UniversalAdapter
    var recyclerView: RecyclerView
    var cartButton: NewCartButton
    var cartButtonContainer: LinearLayout
    var schedulingHeader: View
    var locationHeaderView: View
    var paymentFailureView: AddonViewHolder
    var locationView: View
    var bottomStickySnippetView: View
    var bottomStickySnippetContainer: View
    var stickyHeaderView1: View
    var stickyHeaderView2: View
    var stickyCartBillItemView: View
    var stickyCartBillItemSeparator: View
    var stickyHeaderSnippetType7: ZHeaderSnippetType7
    var stickyAnimatedHeader: ZAnimatedImageTextSnippetType1
    var stickyHeaderTooltip: TooltipSnippetType2
    var cartResHeaderLayout: ConstraintLayout
    var cartResHeaderTitle: ZTextView
    var cartResHeaderSubTitle: ZTextView
    var cartResHeaderButton: ZButton
    var cartResHeaderButtonSuffix: ZIconFontTextView
    var cartResButtonContainer: View
    var cartResHeaderLeftButton: ZIconFontTextView
    var cartResHeaderRightButtonContainer: LinearLayout
    var cartResHeaderRightIconsContainer: LinearLayout
    var cartResToggleButtonContainer: LinearLayout
    var cartResHeaderBgImage: ZRoundedImageView
    /**
     * scrollToItem reuses this one scroller, retargeting it on each call.
     */
    var smoothScroller: LinearSmoothScroller
    var cartLocation: CartLocationVH
    var bottomStickySnippetVH: CartLocationVH
    var stickyHeaderVH1: CartLocationVH
    var stickyHeaderVH2: CartLocationVH
    var peekHeight: Int
    val eventObserver: Observer<in BusEvent>
    val eventLiveData: Observer<in BusEvent>

    fun provideAdapter(): UniversalAdapter
    fun onCartActionClicked(actionItemData: ActionItemData?)
    fun provideStickyHeaderListener(): StickyHeadContainer.HeaderListener?
    fun attachFloatingContainer(frameLayout: FrameLayout)
    /**
     * inflateView builds the adapter from this list. getRenderers below is a ready-made list that
     * an implementer can return from here.
     */
    fun provideRenderers(): ArrayList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    fun showToast(message: String?)
    fun openDeeplink(deeplinkActionData: DeeplinkActionData)
    fun provideViewModel(): CartFragmentViewModel?
    fun onToggleChanged(z: Boolean)
    fun getCurrentCartMode(): CartMode?
    fun raiseOverlay()
    fun provideLifecycleOwner(): LifecycleOwner
    fun onResHeaderLoaded(data: CartResHeader)
    fun onItemStateChanged(i: Int, z: Boolean)
    fun onResHeaderChanged(data: CartResHeader)
    fun setTrackingParams(hashMap: LinkedHashMap<*, *>)
    fun getAnchorView(str: String?): View?
    fun provideActivity(): FragmentActivity
    fun fixDialogHeight(view: View)
    fun provideContext(): Context
    fun refreshPaymentsClient()
    fun setLoaderVisible(z: Boolean)
    fun getDialogSize(): Int
    fun showCustomAlertPopup(customAlertPopupData: CustomAlertPopupData)
    fun onGoldActionClicked(goldActionWithTrackingData: GoldActionWithTrackingData)
    fun showGenericBottomSheet(data: com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData)

    /** The cart's row renderers. */
    @Suppress("UNCHECKED_CAST")
    fun getRenderers(): ArrayList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        com.library.zomato.ordering.menucart.helpers.MenuRvListHelper.cartRows(com.library.zomato.ordering.menucart.helpers.CartRvInteractionImpl(this)) as ArrayList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    /** The cart's action, carried out over the host activity. */
    fun resolveAction(it: ActionItemData?) {
        // The action is passed on unchanged, null included, together with the host activity from
        // provideActivity().
        ActionItemResolver.resolve(it, provideActivity())
    }

    /** A repo the host activity shares with the cart (null: none). */
    fun <T> get(clazz: Class<T>): T? = communicator.provideDependency(clazz)

    /**
     * The context argument is unused. A new client is built from countryId and serviceType alone
     * on every call.
     */
    fun createPaymentsClient(context: Context, countryId: String, serviceType: String?): PaymentsKitBottomSheet =
        PaymentsKitBottomSheet(countryId, serviceType)

    /** Inflates the sheet and binds its views. */
    fun inflateView(viewGroup: ViewGroup?): View {
        val context = provideContext()
        // With attachToRoot false, viewGroup only supplies layout params, and the caller attaches
        // the returned root itself.
        val root = LayoutInflater.from(context).inflate(com.application.zomato.R.layout.fragment_cart, viewGroup, false)
        // This has to be bound before the views created below, because they are added to this
        // ConstraintLayout.
        cartConstraintLayout = root.findViewById(com.application.zomato.R.id.cart_constraint_layout)
        closeButtonContainer = root.findViewById(com.application.zomato.R.id.close_button_container)
        closeZButton = root.findViewById(com.application.zomato.R.id.close_button)
        recyclerView = root.findViewById(com.application.zomato.R.id.recycler_view)
        cartButtonContainer = root.findViewById(com.application.zomato.R.id.cart_button_container)
        cartButton = root.findViewById(com.application.zomato.R.id.cart_button)
        cartResHeaderButton = root.findViewById(com.application.zomato.R.id.res_header_button)
        lottieSuccessConfettiView = root.findViewById(com.application.zomato.R.id.confetti_view)
        @Suppress("UNCHECKED_CAST")
        overlayView = root.findViewById<View>(com.application.zomato.R.id.overlay_view) as NitroOverlay<NitroOverlayData>
        // The suffix gets its background now but is hidden and added to the layout by the loop
        // below. setResHeader is what makes it visible.
        cartResHeaderButtonSuffix = ZIconFontTextView(context).apply { setBackgroundResource(com.application.zomato.R.drawable.placeholder_action) }
        // Unlike the views in the loop, the left button is added straight away with its click
        // listener and is never hidden here.
        cartResHeaderLeftButton = ZIconFontTextView(context).also { it.setBackgroundResource(com.application.zomato.R.drawable.placeholder_close); it.setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this, 7)); cartConstraintLayout.addView(it) }
        // The sticky bill, the location and scheduling headers, the payment failure row and the sticky headers and tooltip, shown over the list when needed.
        stickyCartBillItemView = View(context)
        stickyCartBillItemVH = CartBillItemVH(stickyCartBillItemView)
        locationHeaderView = View(context)
        cartHeaderLocation = CartHeaderVH(locationHeaderView)
        schedulingHeader = View(context)
        cartScheduling = CartHeaderVH(schedulingHeader)
        paymentFailureView = AddonViewHolder(View(context))
        locationView = android.widget.LinearLayout(context)
        // The location holder receives this implementer as its interaction only if it implements
        // CartLocationVH.Interaction; otherwise it receives null.
        cartLocation = CartLocationVH(locationView, android.widget.CheckBox(context), this as? CartLocationVH.Interaction)
        stickyHeaderSnippetType7 = ZHeaderSnippetType7(context)
        stickyAnimatedHeader = ZAnimatedImageTextSnippetType1(context)
        stickyHeaderTooltip = TooltipSnippetType2(context)
        // These nine views all start GONE and are added to the constraint layout with no
        // constraints set here.
        listOf(cartResHeaderButtonSuffix, stickyCartBillItemView, locationHeaderView, schedulingHeader, paymentFailureView.itemView, locationView,
            stickyHeaderSnippetType7, stickyAnimatedHeader, stickyHeaderTooltip).forEach {
            it.visibility = View.GONE
            cartConstraintLayout.addView(it)
        }
        // provideRenderers is called once per inflate, and toList hands the adapter its own copy
        // of the list.
        adapter = UniversalAdapter(provideRenderers().toList())
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // SNAP_TO_START aligns the target row's top with the list's top, so scrollToItem brings
        // the row to the top instead of the nearest edge.
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        // Each inflate makes a new handler. Callbacks posted on a handler replaced here are no
        // longer reachable by releaseViews.
        handler = Handler(Looper.getMainLooper())
        return root
    }

    /**
     * Each call adds a fresh set of observers, so calling this twice for the same owner runs every
     * update twice.
     */
    fun setupObservers() {
        // Every observer is bound to this owner and stops when the owner is destroyed.
        val owner = provideLifecycleOwner()
        viewModel?.cartButtonData?.observe(owner) { cartButton.setDataFromViewModel(it) }
        viewModel?.openOrderScheduleSelectorLD?.observe(owner, ScheduleObserver(this, 12))
        viewModel?.genericBottomSheetLD?.observe(owner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 9))
        // Each refresh event makes the view model load the cart again.
        viewModel?.refreshEvent?.observe(owner) { viewModel?.loadCart() }
        viewModel?.cartItemsLD?.observe(owner) { showCartItems(it) }
        viewModel?.cartResHeader?.observe(owner) { setResHeader(it) }
        // Changes in oosRepository's cart LiveData are handed back to the view model through
        // onCartReplaced.
        viewModel?.oosRepository?.cartRepo?.cartLiveData?.observe(owner) { viewModel?.onCartReplaced(it) }
    }

    /** Shows [items] as the cart's rows; a timer row is told when its time is up. */
    fun showCartItems(items: List<UniversalRvData>) {
        adapter.setData(items)
        // Each timer row gets one callback after durationSeconds × 1000 ms (for example 30 → 30000
        // ms). A null duration gives 0, so that callback is queued to run at once.
        items.filterIsInstance<com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3>().forEach {
            // Showing the list again posts new callbacks for the same timer rows without
            // cancelling the earlier ones.
            handler?.postDelayed(androidx.camera.camera2.internal.compat.c0(7, this, it), (it.durationSeconds ?: 0) * 1000)
        }
    }

    fun setupViews() {
        // The checkout button's tap (dropped while its loader shows) runs its data's next action in the cart.
        cartButton.setCartButtonClickListener(object : NewCartButton.CartButtonClickListener {
            override fun openCart() {}
            // A tap with null data is ignored. Otherwise the tap type and data go to the view
            // model.
            override fun onCartButtonClicked(type: String?, data: NewCartButton.CartButtonData?, payload: Any?) {
                data?.let { viewModel?.onCartButtonClicked(type, it) }
            }
        })
    }

    fun setupListeners() {}

    fun setupCartState() {
        // This applies the view model's current header at once. With no view model, or no header
        // yet, it does nothing.
        viewModel?.cartResHeader?.value?.let { setResHeader(it) }
    }

    fun releaseViews() {
        // Removes every pending callback and message, including the timer callbacks from
        // showCartItems. The views themselves stay bound.
        handler?.removeCallbacksAndMessages(null)
    }

    /** Scrolls the cart to row [position]. */
    fun scrollToItem(position: Int) {
        smoothScroller.targetPosition = position
        // If the list has no layout manager, nothing scrolls.
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /** Shows or hides the cart's loader, with [message] under it. */
    fun toggleLoading(show: Boolean, message: String?) {
        overlayView.visibility = if (show) View.VISIBLE else View.GONE
        // The message is kept only as the overlay's content description, not as visible text, and
        // null clears it.
        overlayView.contentDescription = message
    }

    /** The cart has loaded: the loader goes once the new content is drawn. */
    fun onCartLoaded() {
        // If the list is not attached yet, the posted runnable waits until it is attached.
        recyclerView.post(com.application.zomato.gold.newgold.cart.views.CartActionRunnable(this, 5))
    }

    /** The activity hosting the cart. */
    fun getHostActivity(): FragmentActivity? = provideActivity()

    /**
     * A host activity that does not implement CartActionListener makes this cast throw
     * ClassCastException.
     */
    fun getCartActionListener(): CartActionListener = provideActivity() as CartActionListener

    fun setResHeader(header: CartResHeader) {
        // A header with no bottomButton sets the button text to null, but the click listener is
        // still replaced.
        cartResHeaderButton.text = header.bottomButton?.text
        // The listener holds the header passed in, so each later setResHeader call replaces it
        // with one for the new header.
        cartResHeaderButton.setOnClickListener(MultiActionClickListener(8, this, header))
        // The icon after the button runs the same action.
        cartResHeaderButtonSuffix.visibility = View.VISIBLE
        // The suffix is shown for every header, even one without a bottom button.
        cartResHeaderButtonSuffix.setOnClickListener(com.application.zomato.login.ClickDispatcher(7, this, header))
    }

    /** The header toggle's radio; a tap applies the first choice not yet applied. */
    fun setFilterToggle(view: View, data: com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData.FilterRadioSnippetData?) {
        // The click listener keeps data exactly as given, null included.
        view.setOnClickListener(com.application.zomato.user.drawer.DrawerClickHandler(4, this, data))
    }
}
