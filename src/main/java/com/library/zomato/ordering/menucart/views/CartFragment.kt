/*
 * Runs the cart as a bottom-sheet dialog fragment. onAttach requires the host to implement
 * CoreFeaturesInteractionListener and builds the payments client and the cart, audio player and
 * audio recording view models; onActivityCreated then sets up the gold snack bar, observers,
 * views, listeners and cart state, in that order. Clicks from snippets, sheets, location rows and
 * gold banners either open local UI (dialogs, sheets, tooltips, toasts) or go to
 * CartFragmentViewModel.handleActionItem. LiveData from the view model drives order success and
 * failure, cart refresh, scrolling and duplicate-view animations. One payments client is shared by
 * the fragment, the view model, its cart repo and the promo payment singleton, and bus
 * registrations made in onCreate are undone in onDestroy.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetDataObserver
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.newRestaurant.view.ClickDispatchListener
import com.application.zomato.qrScanner.view.DispatchClickListener
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.helpers.GoldActionHelper
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBar
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.MenuSelectionRepo
import com.library.zomato.ordering.menucart.rv.viewholders.AddonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderVH
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.newpromos.repo.CartPromoSingletonPaymentModel
import com.library.zomato.ordering.utils.GlobalMinuteTimer
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.apiservice.CommonsApiService
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetActionListener
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModelContract
import com.zomato.android.zcommons.viewModels.ZCommonsViewModelContract
import com.zomato.commons.common.EventObserver
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.paymentskit.PaymentsKitBottomSheet
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorImpl
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference

class CartFragment : BaseBottomSheetProviderFragment(),
    BaseCartFragment,
    GenericSnippetActionListener,
    GenericBottomSheetListener,
    CartLocationVH.Interaction {
    /**
     * Runs the animation that the view model publishes through duplicateViewAnimation.
     * setupObservers decides whether a given key may play it.
     */
    val duplicateViewAnimator = DuplicateViewAnimatorImpl()
    override lateinit var cartResHeaderSeparator: ZSeparator
    /**
     * Holds the dialog opened by onGoldActionClicked so handleSnippetAction can dismiss it. It
     * stays null until such a dialog is shown.
     */
    var snippetDialogFragment: GenericSnippetDialogFragment? = null
    override lateinit var stickyHeadContainer: StickyHeadContainer
    override lateinit var lottieSuccessConfettiView: ZLottieAnimationView
    override lateinit var cartConstraintLayout: ConstraintLayout
    /**
     * Assigned only by setupGoldSnackBar, and only when the root view contains
     * goldSnackBarContainer; otherwise it stays null.
     */
    override var goldSnackBar: GoldSnackBar? = null
    override var closeCartFragmentActions: CloseCartFragmentActions? = null
    override lateinit var closeButtonContainer: FrameLayout
    override lateinit var closeZButton: ZIconFontTextView
    /**
     * onAttach assigns this only when a MenuSelectionRepo is found, which is why onDestroy checks
     * isInitialized before using it.
     */
    override lateinit var audioPlayerViewModel: ZCommonsViewModelContract
    override lateinit var audioRecordingViewModel: AudioRecordingViewModelContract
    /**
     * Replaced by both onAttach and refreshPaymentsClient. Each time, the same instance is also
     * handed to the promo payment singleton, and refreshPaymentsClient hands it to the view model
     * and its cart repo as well.
     */
    override var paymentsClient: PaymentsKitBottomSheet? = null
    override lateinit var communicator: CoreFeaturesInteractionListener
    override var stickyHeaderListener: StickyHeadContainer.HeaderListener? = null
    /**
     * onDestroy removes all of this handler's callbacks and then sets it to null.
     */
    override var handler: Handler? = null
    override var pageHeader: ZHeaderSnippetType7? = null
    override var trackingId: String? = null
    override var lastUpdateTime: Long = 0
    override lateinit var stickyCartBillItemVH: CartBillItemVH
    override lateinit var cartHeaderLocation: CartHeaderVH
    override lateinit var cartScheduling: CartHeaderVH
    override lateinit var overlayView: NitroOverlay<NitroOverlayData>

    override var stickyHeaderHeight: Int = 0
    override var scrollOffset: Int = 0

    /**
     * Null when onAttach finds no MenuSelectionRepo, so every use in this class goes through a
     * safe call.
     */
    override var viewModel: CartFragmentViewModel? = null
    override lateinit var adapter: UniversalAdapter
    override lateinit var recyclerView: RecyclerView
    override lateinit var cartButton: NewCartButton
    override lateinit var cartButtonContainer: LinearLayout
    override lateinit var schedulingHeader: View
    override lateinit var locationHeaderView: View
    override lateinit var paymentFailureView: AddonViewHolder
    override lateinit var locationView: View
    override lateinit var bottomStickySnippetView: View
    override lateinit var bottomStickySnippetContainer: View
    override lateinit var stickyHeaderView1: View
    override lateinit var stickyHeaderView2: View
    override lateinit var stickyCartBillItemView: View
    override lateinit var stickyCartBillItemSeparator: View
    override lateinit var stickyHeaderSnippetType7: ZHeaderSnippetType7
    override lateinit var stickyAnimatedHeader: ZAnimatedImageTextSnippetType1
    override lateinit var stickyHeaderTooltip: TooltipSnippetType2
    override lateinit var cartResHeaderLayout: ConstraintLayout
    override lateinit var cartResHeaderTitle: ZTextView
    override lateinit var cartResHeaderSubTitle: ZTextView
    override lateinit var cartResHeaderButton: ZButton
    override lateinit var cartResHeaderButtonSuffix: ZIconFontTextView
    override lateinit var cartResButtonContainer: View
    override lateinit var cartResHeaderLeftButton: ZIconFontTextView
    override lateinit var cartResHeaderRightButtonContainer: LinearLayout
    override lateinit var cartResHeaderRightIconsContainer: LinearLayout
    override lateinit var cartResToggleButtonContainer: LinearLayout
    lateinit var cartFloatingViewContainer: FrameLayout
    override lateinit var cartResHeaderBgImage: ZRoundedImageView
    override lateinit var smoothScroller: LinearSmoothScroller
    override lateinit var cartLocation: CartLocationVH
    override lateinit var bottomStickySnippetVH: CartLocationVH
    override lateinit var stickyHeaderVH1: CartLocationVH
    override lateinit var stickyHeaderVH2: CartLocationVH

    // A non-positive value falls back to the default of 150
    override var peekHeight: Int = 150
        set(value) {
            // For example, 0 or -20 is stored as 150, while 320 is kept as 320.
            field = if (value <= 0) 150 else value
        }

    /**
     * Read by getDialogSize as the fraction of screen width the dialog takes.
     */
    val screenWidthRatio: Double = 0.9

    /**
     * Registered on the event bus in onCreate and unregistered in onDestroy. Both calls must pass
     * this same instance, which holds because it is a val.
     */
    override val eventObserver: Observer<in BusEvent> = ObserverDispatcher(this, 9)

    /**
     * Follows the same register/unregister pairing as eventObserver, on the order state event.
     */
    override val eventLiveData: Observer<in BusEvent> = androidx.camera.camera2.internal.i0(this, 15)

    companion object {}

    override fun provideAdapter(): UniversalAdapter {
        return adapter
    }

    /**
     * For "place_order", the current button data is read from the view model and its
     * nextActionType is passed on. If no button data has been published yet, the click is dropped.
     * Any other non-null action goes to handleActionItem, and a null action is ignored.
     */
    override fun onCartActionClicked(actionItemData: ActionItemData?) {
        if (actionItemData?.actionType == "place_order") {
            val value: NewCartButton.CartButtonData? = viewModel?.cartButtonData?.value
            if (value != null) {
                viewModel?.onCartButtonClicked(value.nextActionType, value)
            }
        } else if (actionItemData != null) {
            viewModel?.handleActionItem(actionItemData, null)
        }
    }

    override fun provideStickyHeaderListener(): StickyHeadContainer.HeaderListener? {
        return stickyHeaderListener
    }

    override fun attachFloatingContainer(frameLayout: FrameLayout) {
    }

    override fun provideRenderers(): ArrayList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        return getRenderers()
    }

    override fun showToast(message: String?) {
        // Null or blank messages are skipped, so an empty toast never appears.
        if (!message.isNullOrBlank()) {
            Toast.makeText(provideContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun openDeeplink(deeplinkActionData: DeeplinkActionData) {
        // requireContext throws if the fragment is not attached, so this must run while attached.
        val context: Context = provideContext()
        Utils.handleDeeplink(context, deeplinkActionData.url, null)
    }

    override fun provideViewModel(): CartFragmentViewModel? {
        return viewModel
    }

    override fun onToggleChanged(z: Boolean) {
    }

    override fun getCurrentCartMode(): CartMode? {
        return viewModel?.cartRepo?.cartMode
    }

    /**
     * A null action matches no branch and is also skipped by the check below. Any action type not
     * listed falls through to handleActionItem.
     */
    override fun handleSnippetAction(actionItemData: ActionItemData?) {
        when (actionItemData?.actionType) {
            "dismiss" -> {
                snippetDialogFragment?.dismiss()
                return
            }
            "remove_pro" -> {
                snippetDialogFragment?.dismiss()
                // Passing null clears the selected gold plan after the dialog closes.
                viewModel?.updateGoldPlan(null)
                return
            }
            "dismiss_page" -> {
                snippetDialogFragment?.dismiss()
                // Recurses on the nested action. For example, "dismiss_page" wrapping "remove_pro"
                // closes the dialog and then clears the gold plan. If the nested data is not an
                // ActionItemData, the recursive call gets null and ends without effect.
                handleSnippetAction(actionItemData?.actionData as? ActionItemData)
                return
            }
        }
        if (actionItemData != null) {
            viewModel?.handleActionItem(actionItemData, null)
        }
    }

    override fun raiseOverlay() {
        // Lifts the overlay above sibling views by the sushi_spacing_loose elevation.
        overlayView.translationZ = ResourceUtils.getDimensionFloat(R.dimen.sushi_spacing_loose)
    }

    override fun provideLifecycleOwner(): LifecycleOwner {
        // The view's lifecycle owner is returned rather than the fragment itself, so observers
        // bound to it detach when the view is destroyed.
        return viewLifecycleOwner
    }

    override fun onResHeaderLoaded(data: CartResHeader) {
    }

    override fun onItemStateChanged(i: Int, z: Boolean) {
    }

    override fun onResHeaderChanged(data: CartResHeader) {
    }

    override fun setTrackingParams(hashMap: LinkedHashMap<*, *>) {
    }

    override fun onBottomSheetStateChanged(z: Boolean, data: GenericBottomSheetData?) {
    }

    override fun showGenericBottomSheet(data: GenericBottomSheetData) {
        // The sheet opens only while the fragment is attached and its activity is neither
        // finishing nor destroyed. Checking the tag first means repeated calls never stack a
        // second GenericBottomSheetV2.
        val fragment = if (isAdded) this else null
        val activity = fragment?.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
            childFragmentManager.findFragmentByTag("GenericBottomSheetV2") == null
        ) {
            val sheet = GenericBottomSheetV2.newInstance(data)
            sheet.show(childFragmentManager, "GenericBottomSheetV2")
        }
    }

    override fun getAnchorView(str: String?): View? {
        // Only this one key resolves, compared case-insensitively, to the container_data view
        // inside cartButton. Any other key, including null, yields null.
        return if (str.equals("cart_checkout_button_payment_view", ignoreCase = true)) cartButton.findViewById(
            R.id.container_data
        )
        else null
    }

    override fun provideActivity(): FragmentActivity {
        // Throws when the fragment has no activity.
        return requireActivity()
    }

    /**
     * Called from onActivityCreated, after onAttach. By then viewModel is already set whenever a
     * MenuSelectionRepo was found, so the snack bar receives it.
     */
    fun setupGoldSnackBar(root: View?) {
        if (root != null) {
            val container = root.findViewById<View>(R.id.goldSnackBarContainer)
            if (container != null) {
                goldSnackBar = GoldSnackBar(container, viewModel, 9)
            }
        }
    }

    override fun fixDialogHeight(view: View) {
        // The work is posted to the view's message queue rather than run immediately.
        view.post(androidx.camera.camera2.internal.y2(10, this, view))
    }

    override fun provideContext(): Context {
        return requireContext()
    }

    override fun setupObservers() {
        // The base observers are attached first. Every observer here uses viewLifecycleOwner, so
        // each one stops when the view is destroyed.
        super.setupObservers()
        communicator.getCartActionEvent()?.observe(viewLifecycleOwner, ActionSheetObserver(this, 12))
        viewModel?.orderPlacedEvent?.observe(
            viewLifecycleOwner,
            EventObserver<MakeOnlineOrderResponse> { response ->
                val context = context
                // Preferences, the view model and order handling run only while a context exists,
                // but the saved-cart cleanup and finish below run either way.
                if (context != null) {
                    // Records that the order came from the cart's place-order flow before the
                    // success handling runs.
                    BasePreferencesManager.putBoolean("is_from_cart_make_order", true)
                    viewModel?.onOrderPlaced(response.orderSuccessData)
                    // Forwards the "source_tracking" argument, which is null when the fragment was
                    // opened without it.
                    ZUtil.handleOrderPlaced(context, response, arguments?.getString("source_tracking"))
                }
                // With multi-cart enabled, only this restaurant's saved cart is deleted. Otherwise
                // the saved cart is deleted by its identifier alone.
                if (AeroBarHelper.isMultiCartAeroBarEnabled()) {
                    val repo = viewModel?.menuRepo
                    if (repo != null) {
                        ZUtilKT.deleteSavedCartForRes(repo.resId, viewModel?.menuRepo?.cartIdentifier)
                    }
                } else {
                    ZUtilKT.deleteSavedCart(viewModel?.menuRepo?.cartIdentifier)
                }
                // The host activity finishes after every successful order, so the cart closes with
                // it.
                activity?.finish()
            }
        )
        // A failed order takes the loader off and tells the user; the cart stays.
        viewModel?.orderFailedEvent?.observe(viewLifecycleOwner, EventObserver<Unit> {
            // Passing false turns off the loader that the "make_order" action switched on.
            toggleLoading(false, null)
            showToast(getString(R.string.something_went_wrong_generic))
        })
        // Cart updates and refreshes go to separate observers, each bound to the view's lifecycle.
        viewModel?.cartUpdateEvent?.observe(viewLifecycleOwner, ActionSheetDataObserver(this, 11))
        viewModel?.cartRefreshEvent?.observe(viewLifecycleOwner, CartPageObserver(this, 13))
        viewModel?.duplicateViewAnimation?.observe(viewLifecycleOwner) { pair ->
            val second = pair.second
            // The pair carries a key first and animation data second. Nothing happens when the
            // data is null.
            if (second != null) {
                val first = pair.first
                // Only an explicit true runs the animation; false or null skips it.
                if (second.shouldShowAnimation == true) {
                    // A false entry marks a key whose animation must not run again
                    val alreadyShown = viewModel?.animationStateMap?.let { it[first] == false } ?: false
                    if (!alreadyShown) {
                        duplicateViewAnimator.animate(second)
                        if (first != null) {
                            // For example, the first emission for key "k" animates and stores k to
                            // false, and later emissions for "k" are skipped. A null key is never
                            // stored, so its animation can repeat.
                            viewModel?.animationStateMap?.put(first, false)
                        }
                    }
                }
            }
        }
        // Scrolling is handed to scrollToItem with the data exactly as emitted.
        viewModel?.scrollToItemEvent?.observe(viewLifecycleOwner) { data ->
            scrollToItem(data)
        }
        // Only content not yet handled is passed to onCartAction, so a re-delivered event does not
        // repeat the action.
        viewModel?.clickActionEvent?.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { onCartAction(it) } }
    }

    /** Shows [message] as the payment info tooltip over the checkout button's payment part; its impression and its dismissal are tracked. */
    fun showPaymentInfoTooltip(message: String) {
        // Returns silently when the checkout button has no payment view to anchor to.
        val anchor = getAnchorView("cart_checkout_button_payment_view") ?: return
        val tracking = com.library.zomato.ordering.views.singlemessagetooltip.CartPaymentInfoToolTipTrackingHelperImpl("payment_info", message)
        com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper(object : com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper.TooltipListener {
            // Closing the tooltip is tracked as a "dismiss" tap.
            override fun onDismissed() = tracking.trackTap("CartFragment", "dismiss")
        }).showTooltip(requireActivity(), anchor, message, getString(android.R.string.ok), true, 0)
        // The impression is tracked after showTooltip has been called.
        tracking.trackImpression("CartFragment")
    }

    /**
     * Carries out an action the cart's view model hands on: the cart's own sheets open over it, the full-page cart
     * opens, placing the order shows the cart's loader once the cancel dialog's frame is drawn, the payment info shows
     * as a tooltip, and any other action runs over the page.
     */
    fun onCartAction(action: ActionItemData) {
        // Unknown action types fall through to ActionItemResolver, which receives the activity
        // even when it is null.
        when (action.actionType) {
            "open_oos_recommendation" -> {
                // The view model starts the recommendation flow before the sheet opens.
                viewModel?.startOosRecommendation()
                // actionData is stored under "oos_data" only when it is Serializable; otherwise
                // null is stored.
                CartOosRecommendationFragment().apply { arguments = Bundle().apply { putSerializable("oos_data", action.actionData as? java.io.Serializable) } }.show(childFragmentManager, "CartOosRecommendationFragment")
            }
            "open_cart_action_sheet" -> CartActionBottomSheet().apply { bottomButtonLD.value = action.actionData as? com.zomato.ui.atomiclib.data.button.ButtonData }
                .show(childFragmentManager, "CartActionBottomSheet")
            "open_full_page_cart" -> com.application.zomato.app.FragmentHostActivity.start(requireContext(), CartFullPageFragment::class.java)
            "make_order" -> com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2(cartButton).hold { toggleLoading(true, null); viewModel?.placeOrder() }
            "show_payment_info" -> (action.actionData as? String)?.let { showPaymentInfoTooltip(it) }
            else -> com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
        }
    }

    /**
     * Does nothing when no MenuSelectionRepo is available.
     */
    override fun refreshPaymentsClient() {
        val menuSelectionRepo: MenuSelectionRepo? = get(MenuSelectionRepo::class.java)
        if (menuSelectionRepo != null) {
            // The repo's countryId is passed as a String, together with its service type.
            val client = createPaymentsClient(
                requireContext(),
                menuSelectionRepo.countryId.toString(),
                menuSelectionRepo.serviceType
            )
            // This single instance replaces the client in the fragment, the view model, its cart
            // repo and the promo singleton, so all four stay in step.
            this.paymentsClient = client
            val model: CartFragmentViewModel? = viewModel
            if (model != null) {
                model.paymentsClient = client
                model.cartRepo.paymentsClient = client
            }
            val cartPromoSingletonPaymentModel: CartPromoSingletonPaymentModel? = CartPromoSingletonPaymentModel.getInstance()
            if (cartPromoSingletonPaymentModel != null) {
                cartPromoSingletonPaymentModel.paymentsClient = this.paymentsClient
                cartPromoSingletonPaymentModel.paymentInstrument = menuSelectionRepo.paymentDataProvider.paymentInstrument
                // Pending payment data is cleared whenever the client changes, and the payment
                // instrument is taken afresh from the repo.
                cartPromoSingletonPaymentModel.pendingPaymentData = null
            }
        }
    }

    override fun setLoaderVisible(z: Boolean) {
    }

    override fun getDialogSize(): Int {
        // The result is truncated after scaling. For example, a 1080 px wide screen gives 1080 ×
        // 0.9 = 972 px.
        return (ViewUtils.getScreenWidth() * screenWidthRatio).toInt()
    }

    override fun showCustomAlertPopup(customAlertPopupData: CustomAlertPopupData) {
        val context: Context? = getContext()
        // The popup needs a context, a live activity that is not finishing, and a visible
        // fragment; otherwise nothing happens and the repo is not notified.
        if (context != null) {
            val activity = getActivity()
            if (activity != null && !activity.isFinishing && isVisible) {
                com.google.android.gms.cloudmessaging.b_2.h
                // The popup receives the activity through a WeakReference, so it holds the
                // activity only weakly.
                val reference = WeakReference(getActivity())
                val model: CartFragmentViewModel? = viewModel
                BaseAlertPopupUtils.showPopup(
                    "Zomato", reference, customAlertPopupData, if (model != null && model.shouldShowConfetti()) {
                        lottieSuccessConfettiView
                    } else {
                        null
                    }, null
                )
                // The cart repo is told after the popup has been requested.
                viewModel?.cartRepo?.onOfferUnlockPopupShown(customAlertPopupData)
            }
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The snack bar is set up first so that it exists before the observers and views are
        // wired.
        setupGoldSnackBar(view)
        setupObservers()
        setupViews()
        setupListeners()
        setupCartState()
        // The view model is notified last, once observers, views and listeners are all in place.
        viewModel?.onCartViewCreated()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement CoreFeaturesInteractionListener throws.
        // communicator is used later by setupObservers and onDestroy, so it must be set here.
        if (context !is CoreFeaturesInteractionListener) {
            throw Exception("CoreFeaturesInteractionListener not attached")
        }
        communicator = context
        // Left null when the activity does not implement CloseCartFragmentActions.
        if (activity is CloseCartFragmentActions) {
            closeCartFragmentActions = activity as CloseCartFragmentActions
        }
        // Without a MenuSelectionRepo, none of the clients or view models below are created, and
        // viewModel stays null.
        val selectionRepo: MenuSelectionRepo? = get(MenuSelectionRepo::class.java)
        if (selectionRepo != null) {
            // A missing or non-CartMode "cart_mode" argument defaults to FOREGROUND.
            val mode: CartMode = arguments?.getSerializable("cart_mode") as? CartMode ?: CartMode.FOREGROUND
            paymentsClient = createPaymentsClient(
                context,
                selectionRepo.countryId.toString(),
                selectionRepo.serviceType
            )
            // The client created just above is passed to the factory.
            viewModel = ViewModelProvider(
                this,
                CartFragmentViewModel.Factory(mode, paymentsClient!!, selectionRepo)
            ).get(CartFragmentViewModel::class.java)
            audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
            // externalCacheDir can be null, in which case the recording factory receives a null
            // path.
            val cachePath: String? = context.externalCacheDir?.absolutePath
            val apiService = RetrofitHelper.getService(CommonsApiService::class.java, "Zomato")
            audioRecordingViewModel = ViewModelProvider(
                this,
                AudioRecordingViewModel.Factory(cachePath, apiService)
            ).get(AudioRecordingViewModel::class.java)
            if (viewModel != null) {
                arguments?.getBoolean("expanded", true)
            }
            // The promo singleton receives the same client and a fresh payment instrument, and any
            // pending payment data is cleared, just as refreshPaymentsClient does.
            val cartPromoSingletonPaymentModel: CartPromoSingletonPaymentModel? =
                CartPromoSingletonPaymentModel.getInstance()
            if (cartPromoSingletonPaymentModel != null) {
                cartPromoSingletonPaymentModel.paymentsClient = paymentsClient
                cartPromoSingletonPaymentModel.paymentInstrument = selectionRepo.paymentDataProvider.paymentInstrument
                cartPromoSingletonPaymentModel.pendingPaymentData = null
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Style 0 is DialogFragment.STYLE_NORMAL; the theme supplies the transparent sheet
        // background.
        setStyle(0, R.style.TransparentBackgroundBottomSheetStyle)
        // On the bus, a generic refresh reloads the cart and the order's state moves its checkout on.
        com.zomato.commons.events.EventBus.register(com.zomato.ui.lib.data.action.GenericRefreshEvent, eventObserver)
        // These registrations are paired with the unregister calls in onDestroy, which use the
        // same observer instances.
        com.zomato.commons.events.EventBus.register(CartFullPageFragment.OrderStateEvent, eventLiveData)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The lateinit views used below must already be assigned when inflateView returns, or the
        // first access throws.
        val view = inflateView(viewGroup)
        closeButtonContainer.visibility = View.VISIBLE
        closeButtonContainer.setOnClickListener(ClickDispatchListener(this, 13))
        AtomicViewUtils.setIconTint(closeZButton, ResourceUtils.getColor(R.color.sushi_black), null, null)
        closeZButton.setOnClickListener(DispatchClickListener(this, 14))
        AccessibilityUtils.setAsButton(closeZButton)

        cartConstraintLayout.outlineProvider = CartOutlineProvider()
        // Content is clipped to the shape returned by CartOutlineProvider.
        cartConstraintLayout.clipToOutline = true

        // This field is not an override, so it is bound here rather than by the shared header
        // fields.
        cartFloatingViewContainer = view.findViewById(R.id.cart_floating_view_container)

        // The window background is replaced with the cart sheet colour, and this is skipped when
        // there is no dialog or window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ResourceUtils.getColor(R.color.cart_bottom_sheet_background)))

        AtomicViewUtils.applyPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, view)

        return view
    }

    override fun onDestroy() {
        // The host is told the cart closed before anything is torn down.
        communicator.onCartClosed()
        com.zomato.commons.events.EventBus.unregister(com.zomato.ui.lib.data.action.GenericRefreshEvent, eventObserver)
        com.zomato.commons.events.EventBus.unregister(CartFullPageFragment.OrderStateEvent, eventLiveData)
        // A voice note playing in the cart stops with it.
        if (this::audioPlayerViewModel.isInitialized) (audioPlayerViewModel as? AudioPlayerViewModel)?.stop()

        val globalMinuteTimer: GlobalMinuteTimer? = GlobalMinuteTimer.instance
        if (globalMinuteTimer != null) {
            // The shared timer's listeners and pending callbacks are dropped and the singleton is
            // reset to null, so the timer does not outlive the cart.
            globalMinuteTimer.listeners?.clear()
            GlobalMinuteTimer.instance?.handler?.removeCallbacksAndMessages(null)
            GlobalMinuteTimer.instance = null
        }

        // Any queued callbacks on the fragment's own handler are removed before the base teardown
        // runs.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are released after the base class has destroyed the view.
        releaseViews()
    }

    override fun resolveAction(it: ActionItemData?) {
        // Unlike onCartActionClicked, a null action is passed on to the view model as is.
        viewModel?.handleActionItem(it, null)
    }

    /** The location row's actions go to the cart like its other actions. */
    override fun onInfoActionClicked(actionItemData: ActionItemData?, extra: Any?) = resolveAction(actionItemData)
    override fun onInfoSelectionClicked(clickAction: ActionItemData?, nativeActionData: Any?) = resolveAction(clickAction)
    /**
     * Like the location row's other actions, this goes through resolveAction, so a null action
     * also reaches handleActionItem.
     */
    override fun onActionClicked(clickAction: ActionItemData?) = resolveAction(clickAction)

    override fun onGoldActionClicked(goldActionWithTrackingData: GoldActionWithTrackingData) {
        val actionData: Any? = goldActionWithTrackingData.data?.actionItemData?.actionData
        // A GenericDialogData payload opens a snippet dialog. Any other payload goes to
        // GoldActionHelper along with the view model and a context that may be null.
        if (actionData is GenericDialogData) {
            val fragment = if (isAdded) this else null
            val activity = fragment?.activity
            // Like showGenericBottomSheet, the dialog opens only while attached and alive, and at
            // most once per "CartFragment" tag.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                childFragmentManager.findFragmentByTag("CartFragment") == null
            ) {
                com.google.android.gms.cloudmessaging.b_2.h
                val dialogFragment = GenericSnippetDialogFragment.newInstance(
                    actionData,
                    "Zomato",
                )
                // Kept so that handleSnippetAction can later dismiss this dialog.
                snippetDialogFragment = dialogFragment
                dialogFragment.show(childFragmentManager, "CartFragment")
            }
        } else {
            GoldActionHelper.handleGoldAction(
                getContext(),
                viewModel,
                goldActionWithTrackingData,
            )
        }
    }
}
