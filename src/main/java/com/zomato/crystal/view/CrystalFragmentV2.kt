package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.viewmodel.CrystalFragmentV2VM
import com.zomato.ui.atomiclib.utils.artSized

/** The order-tracking page: its order-status header, which opens the order's sheet when tapped. */
class CrystalFragmentV2 : Fragment(), com.zomato.crystal.util.BlockerItemQueue.BlockerInteraction {

    var viewModel: com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl? = null

    /** The page's view model, for the tab its arguments name ([ARG_TAB_ID]). */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = androidx.lifecycle.ViewModelProvider(this, com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl.Factory(arguments?.getString(ARG_TAB_ID).orEmpty()))[com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl::class.java]
    }

    /** The map and title section over the page, and the order's sheet under it. */
    val topContainerId = com.application.zomato.R.id.crystal_top_container
    val bottomSheet: CrystalBottomSheetFragmentV2?
        get() = childFragmentManager.findFragmentByTag(CrystalBottomSheetFragmentV2::class.java.name) as? CrystalBottomSheetFragmentV2

    /** The page's blockers, shown one at a time over it. */
    val blockerQueue = com.zomato.crystal.util.BlockerItemQueue(this, android.os.Handler(android.os.Looper.getMainLooper()))
    var scratchIntroView: com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView? = null

    override fun handleClickAction(actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
        viewModel?.handleActionItemData(actionItemData)
    }

    override fun onQueueEmpty() {}

    override fun getIntroAnimView() = scratchIntroView ?: view?.let {
        com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView(it.context).also { anim -> rootContainer?.addView(anim); scratchIntroView = anim }
    }

    /** Scratch-card blockers open with their intro animation (type 4). */
    override fun getAnimationType() = 4

    /** Shows [snippetResponseData]'s snippet in place of the sheet's snippet with [snippetId]. */
    override fun updateSnippetData(snippetResponseData: com.zomato.ui.lib.snippets.SnippetResponseData?, snippetId: String?, animate: Boolean) {
        val data = snippetResponseData?.snippetData ?: return
        val index = viewModel?.rvItems?.value?.indexOfFirst { (it as? com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable)?.id == snippetId } ?: -1
        if (index >= 0) bottomSheet?.updateSnippet(index, data)
    }

    /** A loaded page: its parts are shown, its order is tracked, its blockers queue up, its assets download, and while live updates are off its next update is scheduled. */
    fun onPageResponse(response: com.zomato.crystal.data.CrystalResponseV2?) {
        val vm = viewModel ?: return
        response ?: return
        vm.onPageLoaded(response)
        vm.setOrderId(response.orderId)
        vm.setActiveOrder(response.orderId?.let { com.zomato.crystal.data.ActiveOrder(it) })
        response.blockerItems?.let { blockerQueue.queue.addAll(it) }
        if (blockerQueue.queue.isNotEmpty() && !blockerQueue.isRunning.getAndSet(true)) blockerQueue.processNext()
        vm.startDownloads()
        view?.removeCallbacks(scheduledUpdate)
        if (vm.isOrderActive() && !vm.mqttConfig.isEnabled()) view?.postDelayed(scheduledUpdate, vm.pollInterval)
    }

    /** The page's spotlight tour. */
    var spotlightView: com.zomato.ui.android.tour.SpotlightView? = null

    /** The order's rating choices; the one picked becomes the page's rating. */
    var feedbackRateView: com.zomato.crystal.view.snippets.viewholder.FeedbackRateView? = null

    /**
     * An action for the page: "rate_rider" asks to rate the delivery partner with its button; an added instruction
     * rebuilds the page's instruction rows; others are carried out in the app.
     */
    fun handleAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
        val data = action?.actionData
        if (data is com.zomato.ui.lib.organisms.snippets.crystal.data.AddCookingInstructionAction || data is com.zomato.ui.lib.organisms.snippets.crystal.data.AddCookingInstructionV2Action ||
            data is com.zomato.ui.lib.organisms.snippets.crystal.data.AddDeliveryInstructionAction) {
            viewModel?.onInstructionAction(null, null, null)
        } else if (action?.actionType == "rate_rider") {
            RiderRatingBottomSheet().apply { arguments = Bundle().apply { putSerializable(RiderRatingBottomSheet.ARG_BUTTON, action.actionData as? java.io.Serializable) } }
                .show(childFragmentManager, RiderRatingBottomSheet::class.java.name)
        } else {
            com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
        }
    }

    private val scheduledUpdate = androidx.camera.camera2.internal.SwitchRunnable2(this, 12)

    /** The page's loader: its container and shimmer; [isLoaderShown] once it showed. */
    var progressContainer: View? = null
    var shimmerLayout: com.zomato.ui.atomiclib.molecules.ShimmerView? = null
    var isLoaderShown = false
    var headerView: View? = null
    /** The order-status header shown; the header view shows only with one. */
    var headerData: HeaderData? = null
        private set

    fun setHeaderData(data: HeaderData?) {
        headerData = data
        headerView?.visibility = if (data != null) View.VISIBLE else View.GONE
    }

    /** Tooltips show only once their anchor (the header) is set; [tooltipController] holds the one up. */
    var tooltipAnchorView: View? = null
    var tooltipController: com.zomato.ui.lib.utils.TooltipController? = null

    /** Shows [data] as a tooltip on the page, once laid out. */
    fun showTooltip(data: com.zomato.crystal.data.TooltipData?) {
        view?.post(androidx.camera.camera2.internal.DispatchRunnable(12, this, data))
    }
    /** The blank space under the order's sheet. */
    var bottomPaddingView: View? = null
    /** The page's root, and the overlay over it that hides with a transition. */
    var rootContainer: ViewGroup? = null
    var overlayView: View? = null

    /** Hides the overlay; the page's next changes animate with [transition]. */
    fun hideOverlay(transition: android.transition.TransitionSet) {
        rootContainer?.post(androidx.camera.camera2.internal.compat.r(9, this, transition))
    }

    /** The map menu button; it fades in when shown, and [mapsMenuButtonAnimator] fades it out. */
    var mapsMenuButton: View? = null
    val animationDuration = 300L
    var mapsMenuButtonAnimator: android.animation.Animator? = null

    /** An alpha animation of [view] from [from] to [to]. */
    fun createFadeAnimator(view: View, from: Float, to: Float, duration: Long, interpolator: android.animation.TimeInterpolator): android.animation.Animator =
        android.animation.ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply {
            this.duration = duration
            this.interpolator = interpolator
        }

    /** The toolbar: its start icon and end icons, and its title in [titleLayout], kept centred between them. */
    var startIconView: View? = null
    var endIconsView: View? = null
    var titleView: android.widget.TextView? = null
    var titleLayout: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val header = FrameLayout(inflater.context)
        headerView = header
        tooltipAnchorView = header
        val toolbar = FrameLayout(inflater.context)
        titleView = android.widget.TextView(inflater.context)
        titleLayout = FrameLayout(inflater.context).apply { addView(titleView) }.also { toolbar.addView(it) }
        startIconView = View(inflater.context).also { toolbar.addView(it, it.artSized(com.application.zomato.R.drawable.placeholder_action, android.view.Gravity.START)) }
        endIconsView = android.widget.LinearLayout(inflater.context).also { toolbar.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END)) }
        header.addView(toolbar)
        val mapsButton = View(inflater.context).apply { visibility = View.GONE }
        mapsMenuButton = mapsButton
        mapsMenuButtonAnimator = createFadeAnimator(mapsButton, 0.75f, 0f, animationDuration, android.view.animation.DecelerateInterpolator()).apply {
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    mapsButton.visibility = View.GONE
                }
            })
        }
        overlay = com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(inflater.context).apply { visibility = View.GONE }
        progressContainer = FrameLayout(inflater.context).apply { visibility = View.GONE }
        bottomPaddingView = View(inflater.context).also { it.setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this, 21)) }
        shimmerLayout = com.zomato.ui.atomiclib.molecules.ShimmerView(inflater.context)
        (progressContainer as FrameLayout).addView(shimmerLayout)
        return FrameLayout(inflater.context).apply {
            rootContainer = this
            // The header, the page, the rating bar and the bottom padding stand one under another; the maps button at the bottom corner.
            val top = FrameLayout(inflater.context).apply { id = topContainerId }
            val rate = com.zomato.crystal.view.snippets.viewholder.FeedbackRateView(inflater.context).apply {
                visibility = View.GONE
                listener = com.zomato.crystal.view.snippets.viewholder.FeedbackRateView.Listener { viewModel?.ratingLiveData?.value = it }
            }.also { feedbackRateView = it }
            bottomPaddingView!!.artSized(com.application.zomato.R.drawable.placeholder_action)
            addView(com.zomato.ui.atomiclib.utils.column(header, top, rate, bottomPaddingView!!, fill = top), -1, -1)
            addView(mapsButton, mapsButton.artSized(com.application.zomato.R.drawable.placeholder_action, android.view.Gravity.BOTTOM or android.view.Gravity.END))
            addView(progressContainer)
            addView(this@CrystalFragmentV2.overlay)
            addView(View(inflater.context).also { overlayView = it; it.visibility = View.GONE })
            addView(com.zomato.ui.android.tour.SpotlightView(inflater.context).apply {
                visibility = View.GONE
                targets = listOf(header, mapsButton)
            }.also { spotlightView = it })
        }
    }

    /** The page's loading and error overlay, and its state as the page loads. */
    var overlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null
    val overlayLD = androidx.lifecycle.MutableLiveData<com.zomato.android.zcommons.overlay.NitroOverlayData?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlayLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 25))
        refreshNeededLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 24))
        // Posted so the toolbar's icons are measured before the title is centred between them.
        titleView?.post(androidx.camera.core.i0(this, 8))
        viewModel?.loaderLiveData?.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 25))
        viewModel?.orderStatusContainerLiveData?.observe(viewLifecycleOwner) {
            headerView?.setOnClickListener(ActionClickListener(7, this, it))
            titleLayout?.setOnClickListener(com.application.zomato.pro.common.snippets.activationCodeBottomSheet.DispatchClickListener(8, this, it))
            titleView?.setOnClickListener(com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener(12, this, it))
            view.post(androidx.camera.camera2.internal.DispatchRunnable(11, this, it))
        }
        val vm = viewModel ?: return
        vm.pageResponseLiveData.observe(viewLifecycleOwner) { onPageResponse(it as? com.zomato.crystal.data.CrystalResponseV2) }
        vm.refreshEvent.observe(viewLifecycleOwner) { vm.loadPage() }
        // A failed load shows the error overlay, whose retry brings the shimmers back.
        vm.pageResource.observe(viewLifecycleOwner) { if (it.status == com.zomato.commons.network.Resource.Status.ERROR) vm.showRetryView() }
        vm.errorLiveData.observe(viewLifecycleOwner) { overlayLD.value = it as? com.zomato.android.zcommons.overlay.NitroOverlayData }
        vm.mapsMenuButtonVisibleLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 20))
        vm.rvItems.observe(viewLifecycleOwner) { bottomSheet?.adapter?.setData(it) }
        // The page's spacing (its crystal type's) is the order's sheet's side padding.
        vm.spacingRes.observe(viewLifecycleOwner) { bottomSheet?.sidePaddingLD?.value = resources.getDimensionPixelSize(it) }
        vm.actionItemLiveData.observe(viewLifecycleOwner) { handleAction(it) }
        // The instruction rows rebuilt after an instruction's action fill the order's sheet.
        vm.instructionsLiveData.observe(viewLifecycleOwner) { (it as? List<*>)?.let { rows -> bottomSheet?.adapter?.setData(rows) } }
        // The share-order tour's tooltip also walks the page's spotlight over the header and the map button.
        vm.tooltipEvent.observe(viewLifecycleOwner) { spotlightView?.visibility = View.VISIBLE }
        vm.feedbackLiveData.observe(viewLifecycleOwner) { items ->
            feedbackRateView?.setItems((items as? List<*>)?.filterIsInstance<com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem>().orEmpty())
            feedbackRateView?.visibility = if (feedbackRateView?.childCount == 0) View.GONE else View.VISIBLE
        }
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(topContainerId, CrystalTopFragmentV2()).commitNow()
            CrystalBottomSheetFragmentV2().show(childFragmentManager, CrystalBottomSheetFragmentV2::class.java.name)
            vm.loadPage()
        }
    }

    override fun onDestroyView() {
        view?.removeCallbacks(scheduledUpdate)
        super.onDestroyView()
    }

    /** True asks the page's data to be fetched again. */
    val refreshNeededLD = androidx.lifecycle.MutableLiveData<Boolean>()

    /** The page's scheduled update: its data is fetched again. */
    fun runScheduledUpdate() {
        viewModel?.refreshData()
    }

    /** Loads the page's data again. */
    fun refreshCrystalData() {
        viewModel?.refreshData()
    }

    /** The order's polling stops while the page is away. */
    override fun onPause() {
        viewModel?.pausePolling()
        super.onPause()
    }

    /** Polling resumes with the page; a refresh held back while the page was away runs once it is back in front (posted, so a closing page skips it). */
    override fun onResume() {
        super.onResume()
        viewModel?.resumePolling()
        if (viewModel?.isRefreshPending() == true) view?.post(androidx.camera.camera2.internal.DispatchRunnable3(this, 14))
    }

    /** A tap on a shown header expands the order's bottom sheet. */
    fun handleHeaderClick(headerData: HeaderData?) {
        if (headerData != null) viewModel?.updateBottomSheetState(BOTTOM_SHEET_EXPANDED)
    }

    companion object {
        const val BOTTOM_SHEET_EXPANDED = 3
        const val ARG_TAB_ID = "tab_id"
    }
}
