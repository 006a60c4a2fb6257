/*
 * Hosts a wallet cart page whose content and state come from a view model. In onCreate an event
 * listener is registered on EventBus for ZWalletEvent, and it is unregistered in onDestroy, so it
 * covers the whole fragment lifetime. onViewCreated binds views by id, gets the view model,
 * attaches observers to its LiveData streams, sets up the adapter and recycler, and only then
 * calls loadPage. Back presses and activity results are passed straight to the view model. State
 * tied to the view, such as the handler and the cached animation helper, is cleared in
 * onDestroyView. The companion's handlePaymentFailure shows a failure either as a toast or in the
 * failure overlay.
 */
package com.zomato.walletkit.wallet.cart

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.camera.camera2.internal.i0
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetObserver
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetResultObserver
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.feedingindia.cartPage.domain.CartDomainObserver
import com.application.zomato.feedingindia.cartPage.view.CartPageEventListener
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.feedingindia.cartPage.view.ObserverRouter
import com.application.zomato.newRestaurant.view.NewRestaurantObserver
import com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.zomato.android.zcommons.anim.DineActionProgressView
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.maps.view.MapsViewObserver
import com.zomato.dining.zomatoPayV3.statusPage.StatusPageFunctionObserver
import com.zomato.dining.zomatoPayV3.statusPage.StatusPageObserver
import com.zomato.gamification.trivia.generic.TriviaObserver
import com.zomato.library.locations.search.ui.LocationSearchObserver
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver
import com.zomato.reviewsFeed.feedback.FeedbackResultObserver
import com.zomato.reviewsFeed.obp.ObpObserver
import com.zomato.reviewsFeed.review.display.view.ReviewDisplayFunctionObserver
import com.zomato.reviewsFeed.review.display.view.ReviewDisplayObserver
import com.zomato.reviewsFeed.reviewv2.views.ReviewV2Observer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.molecules.MoleculesObserver
import com.zomato.ui.lib.organisms.snippets.helper.SnippetConfigDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsObserver
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.wallet.ZWalletActivity.InitModel
import com.zomato.walletkit.wallet.ZWalletPageType
import com.zomato.walletkit.wallet.commons.utils.ZWalletDecorationConfig
import com.zomato.walletkit.wallet.commons.utils.ZWalletItemDecorationConfig
import com.zomato.walletkit.wallet.utils.ZWalletEvent
import com.zomato.walletkit.wallet.utils.ZWalletSpacingConfiguration
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.common.RendererUtils

class ZWalletCartFragment : BaseFragment(), BackPressHandler {

    /**
     * Backing cache for cartActionAnimationHelper. onDestroyView sets it to null so that the next
     * access after a new view is created builds a helper around the new views.
     */
    private var cartActionAnimationHelperInstance: DineActionProgressView? = null

    /**
     * Built on the first access after each view creation, from whatever views are assigned at that
     * moment, so it must not be touched before onViewCreated. The views are held weakly, so the
     * helper keeps no released layout alive.
     */
    val cartActionAnimationHelper: DineActionProgressView
        get() = cartActionAnimationHelperInstance ?: run {
            // If payBillAnimContainer is still null, progress is null and every reference below
            // wraps null. The also block still caches that helper until onDestroyView clears it.
            val progress = payBillAnimContainer?.let { com.zomato.android.zcommons.databinding.DineActionProgressBinding.bind(it) }
            DineActionProgressView(
                WeakReference(progress?.titleView),
                WeakReference(progress?.progressBar),
                WeakReference(progress?.cancelButton),
                WeakReference(cartButton),
                WeakReference(payBillAnimContainer),
            )
        }.also { cartActionAnimationHelperInstance = it }

    /**
     * All the view fields below start as null and are set by findViewById in onViewCreated. Each
     * stays null if the inflated layout has no view with that id, which is why every use is a safe
     * call.
     */
    private var bottomContainer: LinearLayout? = null
    var noCvvFlowContainer: FrameLayout? = null
    private var payBillAnimContainer: View? = null
    var cartButton: GenericCartButton? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    var refreshProgressContainer: LinearLayout? = null
    var nitroOverlay: BaseNitroOverlay? = null
    private var paymentFailureContainer: FrameLayout? = null
    var processingPaymentText: ZTextView? = null
    private var refreshProgressBar: ProgressBar? = null
    var bottomButton: ZButton? = null
    var headerButton: ZButton? = null
    private var toolbarArrowBack: ZIconFontTextView? = null
    var headerTitle: ZTextView? = null
    var paymentSuccessView: View? = null
    var snackbar: SnackbarSnippetType3? = null
    var bgShadow: View? = null
    var pageContainer: LinearLayout? = null
    var centerImage: ZRoundedImageView? = null
    var centerTitle: ZTextView? = null
    private var bottomViewContainer: FrameLayout? = null
    private var cartButtonContainer: FrameLayout? = null
    var parentLayout: ConstraintLayout? = null
    private var headerContainer: LinearLayout? = null
    private var cartInputView: ZWalletCartInputView? = null
    /**
     * Set in onViewCreated. Until then, every forwarding method such as consumeBackPress and
     * onActivityResult does nothing, or returns its null fallback.
     */
    var viewModel: ZWalletBaseCartVM? = null
    var adapter: UniversalAdapter? = null
    /**
     * Read from the "init_model" argument. It is null when the argument is missing or is not an
     * InitModel, and handlePaymentFailure then takes its non-autopay branch.
     */
    private var initModel: InitModel? = null
    /**
     * Not assigned here. onDestroyView drops all pending callbacks and clears it, and onDetach
     * clears it again.
     */
    var handler: Handler? = null

    /**
     * A single instance is created per fragment, so unregister in onDestroy receives the same
     * object that was registered in onCreate.
     */
    private val eventListener = CartPageEventListener(this, 19)

    /**
     * Returns false while viewModel is null, so the fragment claims no back press before its view
     * model exists.
     */
    override fun consumeBackPress(): Boolean = viewModel?.onBackPressed() ?: false

    /**
     * The view model decides from requestCode and resultCode what the result means. This pairs
     * with the startActivityForResult stream observed in onViewCreated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than in onViewCreated, so events for ZWalletEvent can reach the
        // listener even while no view exists.
        EventBus.register(
            ZWalletEvent,
            eventListener,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_zwallet_cart, container, false)
    }

    override fun onDestroy() {
        // hideKeyboard does its own checks and does nothing when the fragment is not added or the
        // activity is finishing or destroyed.
        hideKeyboard()
        super.onDestroy()
        EventBus.unregister(
            ZWalletEvent,
            eventListener,
        )
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message, so nothing posted earlier runs
        // against the view that is being torn down.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        // Forces the next cartActionAnimationHelper access to rebuild from freshly bound views
        // instead of weak references to old ones.
        cartActionAnimationHelperInstance = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        handler = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        bottomContainer = view.findViewById(R.id.bottom_container)
        payBillAnimContainer = view.findViewById(R.id.payBillAnimContainer)
        cartButton = view.findViewById(R.id.genericCartButton)
        recyclerView = view.findViewById(R.id.recycler_view)
        refreshProgressContainer = view.findViewById(R.id.refreshProgressContainer)
        nitroOverlay = view.findViewById(R.id.overlay)

        paymentFailureContainer = view.findViewById(R.id.pg_failure)
        processingPaymentText = view.findViewById(R.id.processingPaymentText)
        refreshProgressBar = view.findViewById(R.id.refresh_progress_bar)
        noCvvFlowContainer = view.findViewById(R.id.no_cvv_flow_container)
        bottomButton = view.findViewById(R.id.bottom_button)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        headerTitle = view.findViewById(R.id.header_title)
        headerButton = view.findViewById(R.id.header_button)
        paymentSuccessView = view.findViewById(R.id.payment_success)
        snackbar = view.findViewById(R.id.snackbar)
        bgShadow = view.findViewById(R.id.bg_shadow)
        pageContainer = view.findViewById(R.id.page_container)
        centerImage = view.findViewById(R.id.center_image)
        centerTitle = view.findViewById(R.id.center_title)
        bottomViewContainer = view.findViewById(R.id.bottom_view_container)
        cartButtonContainer = view.findViewById(R.id.cart_button_container)
        parentLayout = view.findViewById(R.id.parent_layout)
        headerContainer = view.findViewById(R.id.header_container)
        cartInputView = view.findViewById(R.id.cart_input_view)

        // This must be set before any payment failure arrives, because handlePaymentFailure picks
        // its branch from initModel's page type.
        initModel = this.arguments?.getSerializable("init_model") as? InitModel
        // The provider is scoped to this fragment, so when the view is recreated the same
        // ZWalletBaseCartVMImpl instance is returned and its state is kept. The factory receives
        // the fragment.
        viewModel = ViewModelProvider(
            this,
            ZWalletCartVMFactory(
                this,
            ),
        ).get(ZWalletBaseCartVMImpl::class.java)

        // Each stream is observed with viewLifecycleOwner, so its observers are removed when the
        // view is destroyed and are not duplicated when onViewCreated runs again. On re-attach,
        // each stream hands its latest value to the new observer.
        viewModel?.apply {
            rvItemsLD.observe(viewLifecycleOwner, WriteReviewObserver(this@ZWalletCartFragment, 4))
            nitroOverlayLD.observe(viewLifecycleOwner, FeedbackResultObserver(this@ZWalletCartFragment, 3))
            cartButtonDataLD.observe(viewLifecycleOwner, ImageTextSnippetBinder(this@ZWalletCartFragment, this))
            hideKeyboard.observe(viewLifecycleOwner, MoleculesObserver(this@ZWalletCartFragment, 2))
            paymentSuccessfulLD.observe(viewLifecycleOwner, MapsViewObserver(PaymentSuccessLambda(this@ZWalletCartFragment), 11))
            openCardNoCvvFlow.observe(viewLifecycleOwner, ObserverDispatcher(this@ZWalletCartFragment, 23))
            closeCardNoCvvFlow.observe(viewLifecycleOwner, i0(this@ZWalletCartFragment, 27))
            paymentFailureLD.observe(viewLifecycleOwner, ObserverRouter(this@ZWalletCartFragment, 28))
            startActivityForResult.observe(viewLifecycleOwner, SectionHeaderViewHolder(this@ZWalletCartFragment, 0))
            paymentInProgressLD.observe(viewLifecycleOwner, CartPageObserver(this@ZWalletCartFragment, 21))
            showToastLD.observe(viewLifecycleOwner, ReviewV2Observer(this@ZWalletCartFragment, 1))
            startPlaceOrderProgress.observe(viewLifecycleOwner, ActionSheetObserver(this@ZWalletCartFragment, 26))
            resolveActionItemData.observe(viewLifecycleOwner, ActionSheetResultObserver(this@ZWalletCartFragment, 26))
            bottomButtonLD.observe(viewLifecycleOwner, LocationSearchObserver(this@ZWalletCartFragment, 2))
            snackbarDataLD.observe(viewLifecycleOwner, DispatchingObserver(this@ZWalletCartFragment, 29))
            headerDataLD.observe(viewLifecycleOwner, ObpObserver(this@ZWalletCartFragment, 4))
            showRefreshProgressContainerLD.observe(viewLifecycleOwner, StatusPageObserver(this@ZWalletCartFragment, 6))
            finishPageLD.observe(viewLifecycleOwner, NewRestaurantObserver(this@ZWalletCartFragment, 29))
            triggerDeeplinkLD.observe(viewLifecycleOwner, TriviaObserver(TriggerDeeplinkLambda(this@ZWalletCartFragment), 6))
            centerViewDataLD.observe(viewLifecycleOwner, InstructionsObserver(CenterViewLambda(this@ZWalletCartFragment), 3))
            pageBgColorLD.observe(viewLifecycleOwner, CartDomainObserver(PageBgColorLambda(this@ZWalletCartFragment), 26))
            disableBottomButtonLD.observe(viewLifecycleOwner, ReviewDisplayObserver(DisableBottomButtonLambda(this@ZWalletCartFragment), 1))
            openSelectPaymentsPage.observe(viewLifecycleOwner, ReviewDisplayFunctionObserver(OpenSelectPaymentsLambda(this@ZWalletCartFragment), 2))
            showAlert.observe(viewLifecycleOwner, StatusPageFunctionObserver(ShowAlertLambda(this@ZWalletCartFragment), 10))
        }

        // The adapter is created only when an activity is attached. Otherwise it stays null, the
        // recycler gets no adapter, and the decoration block below is skipped.
        activity?.let { act -> adapter = UniversalAdapter(RendererUtils.getRenderers(SetupViewLambda(act, this))) }

        // Enlarges the cart payment area to 105% on both axes. It pads the start side with the
        // macro spacing and the other three sides with the femto spacing.
        cartButton?.let { gcb ->
            gcb.findViewById<View>(R.id.cl_cart_payment)?.apply {
                val padding = ResourceUtils.getDimen(R.dimen.sushi_spacing_femto)
                scaleX = 1.05f
                scaleY = 1.05f
                setPadding(ResourceUtils.getDimen(R.dimen.sushi_spacing_macro), padding, padding, padding)
            }
        }

        cartButton?.let { gcb ->
            gcb.findViewById<ZTextView>(R.id.tv_action_text)?.apply {
                setTextViewType(14)
            }
        }

        // Taps on the cart button go to ZWalletCartButtonListener, which is given this fragment.
        cartButton?.setCartButtonClickListener(ZWalletCartButtonListener(this))

        // Styles the progress bar inside the pay-bill container using the grey 200 color, with the
        // alone and femto spacings as sizes. Nothing is styled when either view is missing.
        payBillAnimContainer?.findViewById<ZProgressBar>(R.id.dineActionProgressBar)?.let { pb ->
            AtomicViewUtils.setProgressBarStyle(
                pb,
                pb.resources.getColor(R.color.sushi_grey_200),
                pb.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
                pb.resources.getColor(R.color.sushi_grey_200),
                pb.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            )
        }

        // refreshProgressContainer gets the touch listener built with 0, and the failure overlay
        // gets the one built with 1.
        refreshProgressContainer?.setOnTouchListener(ZWalletCartTouchListener(0))

        recyclerView?.apply {
            // Sets the item animator, grid layout manager and fall-down layout animation before
            // the adapter content arrives from loadPage.
            itemAnimator = ZWalletCartItemAnimator()
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this@ZWalletCartFragment.context,
            )
            // Qualified because inside this apply block a plain adapter would refer to the
            // recycler's own property.
            adapter = this@ZWalletCartFragment.adapter
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                this@ZWalletCartFragment.context,
                R.anim.layout_animation_fall_down,
            )
            // All three decorations receive the same adapter instance. The spacing decoration also
            // gets the base spacing dimension.
            this@ZWalletCartFragment.adapter?.let {
                addItemDecoration(
                    SpacingItemDecoration(
                        ZWalletSpacingConfiguration(
                            ResourceUtils.getDimen(R.dimen.sushi_spacing_base),
                            it,
                        ),
                    ),
                )
                addItemDecoration(SnippetConfigDecoration(ZWalletDecorationConfig(it, this@ZWalletCartFragment.context)))
                addItemDecoration(SnippetItemDecoration(ZWalletItemDecorationConfig(this@ZWalletCartFragment.context, it)))
            }
        }

        // Called last, so the observers are attached and the recycler is ready before the first
        // page data is emitted.
        viewModel?.loadPage()
    }

    /**
     * Uses the activity only when the fragment is added and the activity is neither finishing nor
     * destroyed. In any other case the call does nothing.
     */
    fun hideKeyboard() {
        (if (isAdded) this@ZWalletCartFragment else null)?.activity?.let { if (!it.isFinishing and !it.isDestroyed) it else null }?.let {
            ActivityHelper.hideKeyboard(it)
        }
    }

    companion object {
        // Autopay shows the failure message as a toast, other pages show the failure overlay
        @JvmStatic
        fun handlePaymentFailure(
            fragment: ZWalletCartFragment,
            data: PaymentFailureData?,
        ) {
            // A null initModel or page type matches no listed case and falls to else, which uses
            // the overlay.
            when (fragment.initModel?.pageType) {
                ZWalletPageType.AUTOPAY -> {
                    (if (fragment.isAdded) fragment else null).let {
                        if (it != null) {
                            if ((it.activity?.let { if (!it.isFinishing and !it.isDestroyed) it else null }) != null) {
                                data?.message?.takeIf { it.isNotEmpty() }?.let { message ->
                                    Toast
                                        .makeText(
                                            it.context,
                                            message,
                                            Toast.LENGTH_LONG,
                                        ).show()
                                }
                            }
                        }
                    }
                }
                else -> {
                    // If the layout has no failure container, nothing is shown and no listeners
                    // are set.
                    fragment.paymentFailureContainer?.apply {
                        val retry = RetryPaymentLambda(fragment)
                        val change = ChangePaymentLambda(fragment)
                        // Null data hides the overlay and blanks its texts. Non-null data shows it
                        // with title, message and the two button labels taken from data.
                        visibility = if (data == null) View.GONE else View.VISIBLE
                        setOnTouchListener(ZWalletCartTouchListener(1))
                        findViewById<ZTextView>(R.id.tv_fail_title)?.text = data?.title
                        findViewById<ZTextView>(R.id.tv_fail_subtitle).text = data?.message
                        // The retry button runs RetryPaymentLambda and the change button runs
                        // ChangePaymentLambda. Both are created for this fragment and passed to
                        // their click dispatcher along with the container.
                        findViewById<ZButton>(R.id.btn_retry)?.let {
                            it.text = data?.buttonText
                            it.setOnClickListener(RefundClickDispatcher(16, retry, this))
                        }
                        findViewById<ZButton>(R.id.btn_change)?.let {
                            it.text = data?.tryAgainText
                            it.setOnClickListener(DispatchingClickListener(18, change, this))
                        }
                    }
                }
            }
        }
    }
}
