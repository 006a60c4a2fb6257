/*
 * Holds the order-tracking page's state as LiveData for the fragments to observe. Most interface
 * methods only store a value or push it into one of these streams, and a few keep state of their
 * own. One main-thread handler runs the poll loop and also carries posted refreshes and blockers,
 * so each time it is cleared for polling, those are dropped too. A page load moves pageResource
 * through loading to success or error, and onPageLoaded spreads a response over the page's
 * streams. Observers and event-bus listeners attached in init stay attached until onCleared
 * removes them.
 */
package com.zomato.crystal.viewmodel

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.MapData
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.util.CrystalCuratorV2Impl
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.crystal.util.PollDataTrackingDTO
import com.zomato.crystal.util.RVType
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SectionHeaderViewHolder
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsSnippetV2View
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The order-tracking page's view model: page state as LiveData, polling of the order while it is active, and the
 * map, bottom-sheet and PiP state the page reports back.
 */
open class CrystalFragmentV2VMImpl(
    override val tabId: String,
    override val resId: String = "",
    val pollInterval: Long = 10_000L,
) : ViewModel(), CrystalFragmentV2VM {

    // Page state
    private var orderId: String? = null
    /**
     * A non-null order is the only test isOrderActive makes.
     */
    private var activeOrder: ActiveOrder? = null
    /**
     * Set by blockRefresh and setRefreshEnabled. While it is true, refreshPage only marks
     * refreshPending and returns.
     */
    private var refreshBlocked = false
    /**
     * Pauses polling without touching shouldEnablePollingLD, so resumePolling can start it again.
     * stopPolling turns the LiveData off instead.
     */
    private var pollingPaused = false
    /**
     * Mirrors what setPipState last pushed into pipLiveData. Only ENTERED makes isInPipMode true.
     */
    private var pipState: CrystalActivityV2.PIPState? = null
    /**
     * Only onMapLoadedCallBackReceived writes this, with the reported success, so a failed load
     * reads as not ready.
     */
    private var mapReady = false
    private var mapInteractionEnabled = true
    /**
     * The poll loop, refreshes posted through getRefreshHandler and showBlocker all share this
     * handler. Every removeCallbacksAndMessages(null) on it clears all three kinds.
     */
    private val pollHandler = Handler(Looper.getMainLooper())
    /**
     * trackPollSession logs its size and then empties it.
     */
    val pollDataTrackingList: ArrayList<PollDataTrackingDTO> = ArrayList()
    val shimmerVisibleLD = MutableLiveData<Boolean>()
    val toolbarShimmerVisibleLD = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * These are read-only views: showShimmer switches the page shimmer on, and hideToolbarShimmer
     * switches the toolbar's off.
     */
    override val showShimmerLiveData: LiveData<Boolean> get() = shimmerVisibleLD
    override val showToolbarShimmerLiveData: LiveData<Boolean> get() = toolbarShimmerVisibleLD
    /**
     * Has the same value as bottomSheetHeight. updatePeekHeight, handleIfAnchorHeightHasChanged
     * and calculatePeekHeight use that same field.
     */
    override val anchorHeight: Int get() = bottomSheetHeight
    override var bottomSheetHeight: Int = 0
    override var invoiceHelper: DownloadInvoiceHelper? = null
    override val orderItems: ArrayList<*> = ArrayList<Any>()
    override val mapTabId: String get() = tabId
    override val deliveryBgDataBottomPadding: Int = 0
    /**
     * Written by updateBottomSheetState and read by isBottomSheetExpanded.
     */
    override var currentBottomsheetState: Int = 0
    override var isVideoPlaying: Boolean = false

    // CrystalFragmentV2VM
    override val mergedOrderLiveData = MediatorLiveData<Any?>()
    override val titleLiveData = MutableLiveData<Any?>()
    override val subtitleLiveData = MutableLiveData<Any?>()
    override val etaLiveData = MutableLiveData<Any?>()
    override val badgeLiveData = MutableLiveData<Any?>()
    override val timelineLiveData = MutableLiveData<Any?>()
    override val backgroundLiveData = MutableLiveData<Any?>()
    override val buttonLiveData = MutableLiveData<Any?>()
    override val progressLiveData = MutableLiveData<Any?>()
    override val helpLiveData = MutableLiveData<Any?>()
    override val closeButtonLiveData = MutableLiveData<Any?>()
    override val feedbackLiveData = MutableLiveData<Any?>()
    override val supportLiveData = MutableLiveData<Any?>()
    override val etaContainerLiveData = MutableLiveData<Any?>()
    override val orderStatusTimelineRvLiveData = MutableLiveData<List<UniversalRvData>>()
    override val orderStatusContainerLiveData = MutableLiveData<HeaderData>()
    override val closeCrystalEventLiveData = MutableLiveData<Event<Boolean>>()
    override val nonMapAndImageStateEvent = MutableLiveData<Event<Pair<Boolean, Boolean>>>()
    /**
     * Fired by refreshData. It carries no value, so observers react to the call itself.
     */
    override val refreshEvent = SingleLiveEvent<Void>()
    override val headerLiveData = MutableLiveData<Any?>()
    override val shareLiveData = MutableLiveData<Any?>()
    override val smoothScrollLiveData = MediatorLiveData<Any?>()
    override val paymentLiveData = MutableLiveData<Any?>()
    override val couponLiveData = MutableLiveData<Any?>()
    /**
     * Starts as true, so the first startTimer can already schedule a poll. Once stopPolling sets
     * it to false, resumePolling cannot bring polling back.
     */
    override val shouldEnablePollingLD = MutableLiveData(true)
    override val deliveryLiveData = MediatorLiveData<Any?>()
    override val mapVisibilityLiveData = MutableLiveData<Any?>()
    override val crystalResponseLiveData = MutableLiveData<CrystalResponseV2>()
    override val deliveryStatusLiveData = MutableLiveData<Any?>()
    override val videoLiveData = MutableLiveData<Any?>()
    override val mapPiPDataLiveData = MutableLiveData<Any?>()
    override val notificationLiveData = MutableLiveData<Any?>()
    override val pipLiveData = MutableLiveData<Any?>()
    override val animationStateLiveData = MutableLiveData<Any?>()
    override val errorPopupLiveData = MutableLiveData<Any?>()
    override val bottomSnippetLiveData = MutableLiveData<Any?>()
    override val backgroundVisibilityLiveData = MutableLiveData<Any?>()
    override val tabBadgeLiveData = MutableLiveData<Any?>()
    override val dismissEvent = SingleLiveEvent<Void>()
    override val toastLiveData = MutableLiveData<Any?>()
    override val loaderLiveData = MutableLiveData<Any?>()
    override val ratingLiveData = MutableLiveData<Any?>()
    override val instructionsLiveData = MutableLiveData<Any?>()
    override val tooltipLiveData = MutableLiveData<Any?>()
    override val scrollToTopLiveData = MutableLiveData<Any?>()

    // CrystalMapViewModel
    override val crystalMapLiveData = MutableLiveData<MapData>()
    override val resetMapLiveData = MutableLiveData<Event<Boolean>>()
    override val mapDataAndPaddingLiveData = MutableLiveData<Pair<MapData, ArrayList<Int>>>()
    override val deliveryBgLiveData = MutableLiveData<Triple<Int, DeliveryBgData, Int>>()
    override val animateMapScale2xTo1x = MutableLiveData<Event<Boolean>>()
    override val mapEventLiveData = MutableLiveData<Any?>()
    override val mapZoomLiveData = MutableLiveData<Any?>()
    override val mapDirectionLiveData = MutableLiveData<Any?>()
    override val mapLoadingLiveData = MutableLiveData<Any?>()
    override val mapMarkerLiveData = MutableLiveData<Any?>()
    override val openGoogleMapsEvent = MutableLiveData<Event<MapActionData>>()
    override val mapCameraLiveData = MutableLiveData<Any?>()
    override val mapPaddingLiveData = MutableLiveData<Any?>()
    override val shouldShowMap = MutableLiveData<Boolean>()

    // CrystalBottomSheetVM
    override val showBottomSheetLiveData = MutableLiveData<Any?>()
    override val updateGradientHeightWithSlideOffsetLD = MutableLiveData<Float>()
    override val carouselLiveData = MutableLiveData<Any?>()
    override val toolbarLiveData = MutableLiveData<Any?>()
    override val animationLiveData = MutableLiveData<Any?>()
    override val tipCartLiveData = MutableLiveData<Any?>()
    override val videoStateLiveData = MutableLiveData<Any?>()
    override val tipVisibilityLiveData = MutableLiveData<Any?>()
    override val riderStatusLiveData = MutableLiveData<Any?>()
    override val cartLiveData = MutableLiveData<Any?>()
    override val errorLiveData = MutableLiveData<Any?>()
    override val galleryLiveData = MutableLiveData<Any?>()
    override val snippetLiveData = MutableLiveData<Any?>()
    override val bannerLiveData = MutableLiveData<Any?>()
    override val pollingLiveData = MutableLiveData<Any?>()
    override val updateGalleryResetBtn = MutableLiveData<Any?>()
    override val nativeAlertDialogEventLiveData = MutableLiveData<Event<AlertActionData>>()
    override val notifyItemChangeOnAdapter = MutableLiveData<Event<UniversalRvData>>()
    override val modifyBottomSheetHeight = MutableLiveData<Boolean>()
    override val tipRiderEvent = MutableLiveData<Event<OpenTipCartAction>>()
    override val showFailureToast = MutableLiveData<Event<Boolean>>()
    override val calculateRvChildVisibilityPercentEvent = SingleLiveEvent<Void>()
    override val bottomSheetTopGradientData = MutableLiveData<GradientColorData>()
    override val bottomSheetMediatorLiveData = MediatorLiveData<Any?>()
    override val actionItemLiveData = MutableLiveData<ActionItemData>()
    override val stickyHeaderLiveData = MutableLiveData<Any?>()
    override val scrollPositionLiveData = MutableLiveData<Any?>()
    override val itemUpdateLiveData = MutableLiveData<Any?>()

    // CrystalDataEvents
    override val rvListEvent = SingleLiveEvent<List<UniversalRvData>>()
    override val footerLiveData = MutableLiveData<Any?>()
    override val responseEvent = SingleLiveEvent<CrystalResponseV2>()
    override val crystalDataLiveData = MutableLiveData<Any?>()
    override val popupLiveData = MutableLiveData<Any?>()

    // The support page's load: each fetched resource is turned into page state and list rows (k_2 kind 1).
    /** 0 loaded, 1 failed, 3 loading. */
    val pageState = MutableLiveData<Int>()
    var crystalType: String? = null
    val spacingRes = MutableLiveData<Int>()
    val rvItems = MutableLiveData<List<UniversalRvData>>()
    val isRefreshing = MutableLiveData<Boolean>()
    /** Set while a silent refresh runs: no loader is shown. */
    var suppressLoader = false
    val curator = CrystalCuratorV2Impl()
    var fragment: androidx.fragment.app.Fragment? = null
    var changesDoneSneakilyFromTheCrystalPage = false
    var needMediaGrid = false
    var pageInstanceModel: Any? = null
    var fOverride = false
    var handlePhoneLogin = false
    val apiParams = HashMap<String, String>()
    var isInsideCrystal = true
    var singlePageInstanceModel: Any? = null
    val impressionKitDataMap = HashMap<String, Any?>()
    private val sectionIdToHeaderStripe = HashMap<String, Any?>()

    /**
     * Returns the map itself, not a copy, so callers change it in place.
     */
    fun getSectionIdToHeaderStripe(): HashMap<String, Any?> = sectionIdToHeaderStripe

    /** The support page's fetched resource; [pageResponseLiveData] maps it into the page. */
    val pageResource = MutableLiveData<com.zomato.commons.network.Resource<CrystalResponseV2?>>()
    /**
     * Transformations.map runs its mapping only while this LiveData has an active observer. Until
     * then, pageResource values do not reach the page through it.
     */
    val pageResponseLiveData: LiveData<Any?> = @Suppress("UNCHECKED_CAST") androidx.lifecycle.Transformations.map(pageResource as LiveData<Any?>, androidx.camera.view.k_2(this, 1))

    override fun showShimmer() {
        shimmerVisibleLD.value = true
    }

    override fun hideToolbarShimmer() {
        toolbarShimmerVisibleLD.value = false
    }

    /**
     * Returns the last header pushed into orderStatusContainerLiveData. It is null until one
     * arrives, and onPageLoaded sets it only for a non-null header.
     */
    override fun getHeaderData(): HeaderData? = orderStatusContainerLiveData.value

    override fun setOrderId(orderId: String?) {
        this.orderId = orderId
    }

    override fun setActiveOrder(order: ActiveOrder?) {
        activeOrder = order
    }

    /** The tracked order is still in progress. */
    override fun isOrderActive(): Boolean = activeOrder != null

    override fun setToolbarVisible(toolbarVisible: Boolean) {
        toolbarLiveData.value = toolbarVisible
    }

    /** The error overlay; its retry brings the shimmers back. */
    override fun showRetryView() {
        // A new overlay is built on each call. Through its retry listener it keeps a reference to
        // this view model.
        errorLiveData.value = NitroOverlayData().apply {
            overlayType = 1
            ncvRefreshClickListener = ShimmerToggleClickListener(this@CrystalFragmentV2VMImpl)
        }
    }

    override fun setStickyHeader(orderItemsVisible: Boolean?) {
        stickyHeaderLiveData.value = orderItemsVisible
    }

    override fun setBottomSheetDraggable(orderItemsVisible: Boolean) {
        // The flag is sent as given. handleIfAnchorHeightHasChanged posts true on the same stream.
        modifyBottomSheetHeight.value = orderItemsVisible
    }

    override fun dismissDialog() {
        dismissEvent.call()
    }

    override fun isMapReady(): Boolean = mapReady

    override fun resetMapPadding() {
        mapPaddingLiveData.value = null
    }

    // Polling: while enabled, a PollTrackingTask runs every pollInterval and refreshes the page.
    override fun isPollingEnabled(): Boolean = shouldEnablePollingLD.value == true && !pollingPaused

    /**
     * Clearing first keeps at most one poll queued, so repeated calls never stack polls. It also
     * drops any refresh or blocker posted on the same handler. For example, with pollInterval
     * 10000, calls at 0 s and 4 s leave a single poll due at 14 s.
     */
    override fun startTimer() {
        pollHandler.removeCallbacksAndMessages(null)
        if (isPollingEnabled()) pollHandler.postDelayed(PollTrackingTask(this, pollInterval), pollInterval)
    }

    override fun stopPolling() {
        // Turning the LiveData off keeps isPollingEnabled false until something sets it back to
        // true.
        shouldEnablePollingLD.value = false
        pollHandler.removeCallbacksAndMessages(null)
    }

    override fun pausePolling() {
        // Leaves shouldEnablePollingLD as it is, so resumePolling restarts polling only if it was
        // still enabled.
        pollingPaused = true
        pollHandler.removeCallbacksAndMessages(null)
    }

    override fun resumePolling() {
        pollingPaused = false
        // Through startTimer, the first poll after resuming comes a full pollInterval later.
        startTimer()
    }

    override fun trackPollSession(pollTime: Long, orderId: String?, scrollPollTime: Boolean) {
        AtomicLibInit.log("poll session order=$orderId interval=$pollTime polls=${pollDataTrackingList.size}")
        // Each session logs how many entries were collected and then starts again from an empty
        // list.
        pollDataTrackingList.clear()
    }

    override fun blockRefresh(value: Boolean) {
        refreshBlocked = value
    }

    /** Asks the page to reload (unless refreshes are blocked: [refreshRequestLD]) and schedules the next poll. */
    override fun refreshPage(trackEvent: Boolean, ordersLoadRequestData: RefreshCrystalPageData?) {
        // A blocked refresh is only remembered: no loader is shown, nothing is requested and the
        // poll timer is not restarted.
        if (refreshBlocked) {
            refreshPending = true
            return
        }
        // The loader shows only when the request data asks for it. A null request shows none.
        if (ordersLoadRequestData?.shouldShowLoader == true) loaderLiveData.value = true
        // refreshRequestObserver, attached in init, receives this value. The timer restart below
        // then counts the next poll from this refresh.
        refreshRequestLD.value = ordersLoadRequestData
        startTimer()
    }

    /** A refresh asked for while refreshes were blocked, still to run. */
    private var refreshPending = false

    /**
     * Shows that a blocked refresh is still waiting. Lifting the block through blockRefresh or
     * setRefreshEnabled does not run it by itself.
     */
    fun isRefreshPending(): Boolean = refreshPending

    /** A tap on the blank space added under the order's sheet: the sheet opens fully. */
    fun onBottomPaddingAddClicked() = updateBottomSheetState(com.zomato.crystal.view.CrystalFragmentV2.BOTTOM_SHEET_EXPANDED)

    /** A refresh asked for (e.g. an order update); it runs at once, or [refreshDelay] ms later while [shouldDelayRefresh]. */
    val refreshRequestLD = MutableLiveData<Any?>()
    var shouldDelayRefresh = false
    var refreshDelay = 1000L
    /**
     * refreshRunnable calls through this lambda, so both end in refreshData.
     */
    val refreshAction: () -> Unit = { refreshData() }

    /** The posted refresh; a refresh run at once cancels it. */
    val refreshRunnable = Runnable { refreshAction() }

    /**
     * A refreshRunnable posted here sits on the poll handler. startTimer, pausePolling,
     * stopPolling, onViewDestroyed and onCleared therefore cancel it as well.
     */
    fun getRefreshHandler(): Handler = pollHandler

    /**
     * Attached with observeForever in init and removed in onCleared. With no lifecycle owner,
     * LiveData would otherwise keep holding it, and through it this view model.
     */
    private val refreshRequestObserver = com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 23)

    /** Runs the pending refresh: the page reloads. */
    fun refreshData() {
        // The pending flag is cleared first, so a refresh that was blocked earlier and runs here
        // is no longer reported by isRefreshPending.
        refreshPending = false
        refreshEvent.call()
    }

    override fun refreshTimeline() {
        // Setting the same value again makes LiveData notify its observers, so the timeline is
        // redrawn without new data.
        orderStatusTimelineRvLiveData.value = orderStatusTimelineRvLiveData.value
    }

    override fun updateBaseFragmentContainerheight(bottomPaddingNew: Int) {
        // mapPaddingLiveData carries values of several shapes. It gets an Int here, a Pair of
        // heights from updateGoogleMapPadding, a Pair of anchors from setMapOffset and null from
        // resetMapPadding, so its observer has to tell them apart by type.
        mapPaddingLiveData.value = bottomPaddingNew
    }

    override fun trackOrderAction(actionName: String, orderId: Long, section: String?) {
        AtomicLibInit.log("order action $actionName order=$orderId section=$section")
    }

    override fun showTooltip(data: TooltipActionData, view: View?) {
        tooltipLiveData.value = Pair(data, view)
    }

    override fun updateGoogleMapPadding(height: Int?, bottomPadding: Int?) {
        mapPaddingLiveData.value = Pair(height, bottomPadding)
    }

    override fun setPipState(pipState: CrystalActivityV2.PIPState?) {
        this.pipState = pipState
        pipLiveData.value = pipState
    }

    override fun isInPipMode(): Boolean = pipState == CrystalActivityV2.PIPState.ENTERED

    /** The 3D rider's assets that the loaded page names, fetched into the app's cache; a failed download is only logged. */
    override fun startDownloads() {
        // Nothing happens before a page has loaded into pageResource, or when the page names no
        // asset URLs.
        val urls = pageResource.value?.data?.assetUrls ?: return
        // The network and file work runs on the IO dispatcher, off the main thread, inside
        // viewModelScope.
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO + AssetDownloadExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler)) {
            // mkdirs does not fail when the folder already exists.
            val dir = java.io.File(com.zomato.commons.helpers.ResourceUtils.getContext().cacheDir, "crystal_assets").apply { mkdirs() }
            urls.forEach { url ->
                okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use {
                    // A non-2xx status throws and ends the coroutine, so the URLs after the
                    // failing one are not fetched in that run.
                    if (!it.isSuccessful) throw java.io.IOException("HTTP ${it.code()} for $url")
                    // Each file is named after its URL's last path segment, so two URLs that end
                    // in the same name overwrite each other. The whole body is read into memory
                    // before it is written.
                    java.io.File(dir, url.substringAfterLast('/')).writeBytes(it.body()!!.bytes())
                }
            }
        }
    }

    /** True when the store reports an update, which is then offered. */
    @Throws(InitializationException::class)
    override fun handleAppUpdateResult(activityResult: com.google.android.play.core.appupdate.a_2?): Boolean {
        // A null result, or any other availability value, returns false and leaves popupLiveData
        // as it is.
        val available = activityResult?.updateAvailability == 2
        // The result itself becomes the popup's payload. dismissUpdate clears it by setting null.
        if (available) popupLiveData.value = activityResult
        return available
    }

    override fun dismissUpdate() {
        popupLiveData.value = null
    }

    override fun handleBottomSheetDrag() {
        calculateRvChildVisibilityPercentEvent.call()
    }

    override fun onViewDestroyed() {
        pollHandler.removeCallbacksAndMessages(null)
    }

    override fun updateType5Snippet(data: SectionHeaderViewHolder?, isExpanded: Boolean?) {
        // The row is changed in place and then sent in a new Event, so the adapter redraws only
        // that row. A null row changes nothing.
        data?.isExpanded = isExpanded
        data?.let { notifyItemChangeOnAdapter.value = Event(it) }
    }

    override fun handleIfAnchorHeightHasChanged(newHeight: Int) {
        // Only a real change posts to modifyBottomSheetHeight. For example, 400 followed by 400
        // again does nothing, while 400 followed by 520 stores 520 and posts true.
        if (newHeight != bottomSheetHeight) {
            bottomSheetHeight = newHeight
            modifyBottomSheetHeight.value = true
        }
    }

    override fun updateBottomSheetState(state: Int) {
        // Only stores the state for isBottomSheetExpanded; it publishes nothing.
        currentBottomsheetState = state
    }

    override fun onVideoSoundToggled(enabled: Boolean) {
        videoStateLiveData.value = enabled
    }

    override fun setMapInteractionEnabled(enabled: Boolean) {
        mapInteractionEnabled = enabled
    }

    /** An instruction's action runs, and the page's instruction rows are rebuilt from its list. */
    override fun onInstructionAction(actionItemData: ActionItemData?, text: String?, interaction: InstructionsSnippetV2View.Interaction?) {
        actionItemData?.let { actionItemLiveData.value = it }
        // The rows are built from rvItems, or from an empty list before any are set. The action
        // above is published first.
        instructionsLiveData.value = com.zomato.crystal.util.InstructionDataMapper.InstructionListDefaults.buildWithDefaults(
            com.zomato.crystal.util.CrystalInstructionDataMapper, rvItems.value.orEmpty(), HashSet(), null, null, null, null, null,
            RVType.CRYSTAL_RV, false, null,
        )
    }

    override fun updateHeaderIcon(iconData: IconData?, isVisible: Boolean) {
        // A hidden icon is sent as null, so observers clear it instead of keeping the last one.
        headerLiveData.value = if (isVisible) iconData else null
    }

    override fun updatePeekHeight(height: Int) {
        // Writes the same field as handleIfAnchorHeightHasChanged, but never posts
        // modifyBottomSheetHeight.
        bottomSheetHeight = height
    }

    // Map
    override fun updateDeliveryBg(height: Int?, data: DeliveryBgData?, heightTimeline: Int?) {
        // All three values are needed. If any of them is null, the last background stays.
        if (height != null && data != null && heightTimeline != null) deliveryBgLiveData.value = Triple(height, data, heightTimeline)
    }

    override fun resetMap() {
        // Each call wraps a new Event object, so observers see a change even though the payload is
        // always true.
        resetMapLiveData.value = Event(true)
    }

    override fun setMapOffset(sourceAnchor: Float, targetAnchor: Float) {
        mapPaddingLiveData.value = Pair(sourceAnchor, targetAnchor)
    }

    override fun refreshMap() {
        // Setting the current value again re-sends the map data. If none has been set yet,
        // observers receive null.
        crystalMapLiveData.value = crystalMapLiveData.value
    }

    override fun onMapItemClick(actionItemData: ActionItemData?, universalRvData: UniversalRvData?, actionClickListener: ActionClickListener?) {
        (actionItemData?.actionData as? MapActionData)?.let { openGoogleMapsEvent.value = Event(it) }
    }

    override fun showMapPlaceholder() {
        shouldShowMap.value = false
    }

    @Throws(InitializationException::class)
    override fun onMapLoadedCallBackReceived(isSuccess: Boolean) {
        // A failed load still ends the loading state; it only leaves isMapReady false.
        mapReady = isSuccess
        mapLoadingLiveData.value = false
    }

    override fun updateMapLocation(lat: String, lng: String) {
        // The coordinates stay as strings, in a Pair of latitude and then longitude.
        mapCameraLiveData.value = Pair(lat, lng)
    }

    override fun updateExplorerTimelineStates(actionData: UpdateExplorerTimelineStatesActionData) {
        mapEventLiveData.value = actionData
    }

    // Bottom sheet
    override fun trackAudioViewClickEvent(trackData: String) {
        AtomicLibInit.log("audio view click $trackData")
    }

    override fun onVideoCarouselPositionChange(id: String?, playWhenVideoReady: Boolean, contentDuration: Long) {
        videoStateLiveData.value = Pair(id, playWhenVideoReady)
    }

    override fun trackEvent(eventName: String, pageId: String?, trackData: HashMap<*, *>) {
        AtomicLibInit.log("$eventName page=$pageId $trackData")
    }

    override fun calculatePeekHeight(): Int = bottomSheetHeight

    override fun updateItemType(index: Int, imageUrl: String?) {
        itemUpdateLiveData.value = Pair(index, imageUrl)
    }

    override fun handleRvItemAction(actionItemData: ActionItemData?, extraData: UniversalRvData?, eventType: RVType?, actionClickListener: ActionClickListener?): Boolean {
        // Returns false for a null action, so the caller can handle that case. Any other action is
        // published and reported as handled.
        actionItemData ?: return false
        actionItemLiveData.value = actionItemData
        return true
    }

    /**
     * Compares against the state last stored by updateBottomSheetState.
     */
    override fun isBottomSheetExpanded(): Boolean = currentBottomsheetState == 3

    override fun setActiveTab(tabId: String) {
        tabBadgeLiveData.value = tabId
    }

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
        // carouselLiveData carries several shapes: an action here, a Pair from updateCarouselItems
        // and a Triple from onCarouselItemsUpdated.
        carouselLiveData.value = actionItemData
    }

    override fun updateItemScrollOffset(data: UniversalRvData, xOffset: Float) {
        scrollPositionLiveData.value = Pair(data, xOffset)
    }

    override fun updateCarouselItems(id: String, dataList: ArrayList<*>) {
        carouselLiveData.value = Pair(id, dataList)
    }

    override fun onTabSelected(tabId: String) {
        // Selecting a tab publishes the same value as setActiveTab.
        setActiveTab(tabId)
    }

    override fun collapseBottomSheet() {
        // showBottomSheetLiveData receives false here and true from resetBottomSheet.
        showBottomSheetLiveData.value = false
    }

    override fun resetBottomSheet() {
        showBottomSheetLiveData.value = true
    }

    override fun onDishRatingSubmitted(ratingData: DishRatingSnippetData) {
        ratingLiveData.value = ratingData
    }

    override fun setRefreshEnabled(value: Boolean?) {
        // The flag is inverted. False blocks refreshes, while true or null lifts the block, and
        // lifting it does not run a pending refresh.
        refreshBlocked = value == false
    }

    override fun updateCarousalGalleryCurrentItemId(selectedTabId: String?, isCollapsedView: Boolean?) {
        galleryLiveData.value = Pair(selectedTabId, isCollapsedView)
    }

    /**
     * Yields an empty list for null snippets or missing snippet data, and a single row otherwise.
     */
    override fun buildRvDataFromSnippet(snippets: SnippetResponseData?): List<UniversalRvData> = listOfNotNull(snippets?.snippetData)

    override fun onCarouselItemsUpdated(key: String?, carouselList: ArrayList<*>, index: Int) {
        carouselLiveData.value = Triple(key, carouselList, index)
    }

    // Data events
    override fun onApiCall(showLoader: Boolean, apiCallActionData: ApiCallActionData?) {
        // Without a loader, nothing is published. The API call itself is not made here.
        if (showLoader) loaderLiveData.value = true
    }

    override fun onCleared() {
        // Every registration made in init is undone here. Without this, the event bus and the
        // forever-observed LiveData would keep this view model reachable.
        com.zomato.commons.events.EventBus.unregister(com.zomato.crystal.data.CrystalActionEvent, actionEventObserver)
        com.zomato.commons.events.EventBus.unregister(com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageEvent, refreshEventObserver)
        // Drops any queued poll, posted refresh or blocker, so none of them runs after the view
        // model is cleared.
        pollHandler.removeCallbacksAndMessages(null)
        mqttTrackingLD.removeObserver(mqttTrackingObserver)
        refreshRequestLD.removeObserver(refreshRequestObserver)
    }

    /** Live tracking messages for the order, as they arrive over MQTT. */
    val mqttTrackingLD = MutableLiveData<com.zomato.crystal.data.MqttCrystalTrackingMessagePayload?>()
    /**
     * The forever-observer of mqttTrackingLD. It is declared above init, which registers it.
     */
    private val mqttTrackingObserver = com.application.zomato.tabbed.home.LiveDataObserver(this, 23)

    /** The page's cached response and header, shown until a reload replaces them. */
    class CrystalRepository {
        // Read-only from outside; it is set only through setResponse and setHeaderData.
        var response: Any? = null
            private set
        var headerData: Any? = null
            private set

        fun setResponse(data: Any?) {
            response = data
        }

        fun setHeaderData(data: Any?) {
            headerData = data
        }
    }

    val repository = CrystalRepository()

    /** The tracking page's endpoint on the app's API. */
    interface CrystalService {
        // Retrofit sends tabId as the tab_id query parameter of this GET.
        @retrofit2.http.GET("crystal/v2")
        fun getPage(@retrofit2.http.Query("tab_id") tabId: String): retrofit2.Call<CrystalResponseV2>
    }

    /** Loads the page from the app's API: [pageResource] goes LOADING, then SUCCESS with the page or ERROR. */
    fun loadPage() {
        // Because this uses setValue, loadPage has to be called on the main thread. The callbacks
        // use postValue, which any thread may call.
        pageResource.value = com.zomato.commons.network.Resource.loading()
        com.zomato.commons.network.retrofit.RetrofitHelper.createService(CrystalService::class.java, "Zomato").getPage(tabId)
            .enqueue(object : retrofit2.Callback<CrystalResponseV2> {
                override fun onResponse(call: retrofit2.Call<CrystalResponseV2>, response: retrofit2.Response<CrystalResponseV2>) {
                    val body = response.body()
                    // A non-2xx status or a missing body both become an error named by the status
                    // code. For example, a 404 gives "HTTP 404", and a 204 with no body gives
                    // "HTTP 204".
                    pageResource.postValue(if (response.isSuccessful && body != null) com.zomato.commons.network.Resource.success(body) else com.zomato.commons.network.Resource.error("HTTP " + response.code()))
                }

                override fun onFailure(call: retrofit2.Call<CrystalResponseV2>, t: Throwable) {
                    // A transport failure carries the throwable's message, which may be null.
                    pageResource.postValue(com.zomato.commons.network.Resource.error(t.message))
                }
            })
    }

    /** A loaded page: the page's response, its order-status header and its top's title, subtitle and ETA. */
    fun onPageLoaded(response: CrystalResponseV2) {
        // Observers of the whole response run first, because setValue notifies them before the
        // lines below run.
        crystalResponseLiveData.value = response
        // The header and the map data overwrite only when they are present. Title, subtitle and
        // ETA are always set, so a missing one clears the old value.
        response.header?.let { orderStatusContainerLiveData.value = it }
        titleLiveData.value = response.title
        subtitleLiveData.value = response.subtitle
        etaLiveData.value = response.eta
        response.mapData?.let { crystalMapLiveData.value = it }
    }

    /** The live tracking connection's settings: while it is off, the page schedules its own updates. */
    val mqttConfig: com.zomato.mqtt.ImageTextSnippetBinder = com.zomato.crystal.util.mqtt.ZMqttConfig()

    /** Whether the map's menu button shows: it does while the map itself does. */
    val mapsMenuButtonVisibleLD: LiveData<Any?> = @Suppress("UNCHECKED_CAST") androidx.lifecycle.Transformations.map(shouldShowMap as LiveData<Any?>, ResultMapper(0))

    /** The page's top section: its title, subtitle and ETA. */
    val topDataLD = MediatorLiveData<Triple<Any?, Any?, Any?>>().apply {
        // Any of the three sources rebuilds the whole Triple from the current values. For example,
        // a title and then an ETA arriving give (title, null, null) and then (title, null, eta).
        // The sources are followed only while topDataLD itself is observed.
        listOf(titleLiveData, subtitleLiveData, etaLiveData).forEach { source ->
            addSource(source) { value = Triple(titleLiveData.value, subtitleLiveData.value, etaLiveData.value) }
        }
    }

    /** Actions sent to the page from elsewhere in the app. */
    private val actionEventObserver = com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 21)

    /** The page's host as the tracking SDK's parts see it. */
    val communicator: com.zomato.crystal.communicator.CrystalCommunicator = CrystalCommunicatorAdapter(this)

    /** Factory of the page's view model for its tab. */
    class Factory(private val tabId: String) : androidx.lifecycle.ViewModelProvider.Factory {
        // Only tabId comes from the factory. resId and pollInterval keep their defaults, which
        // gives a 10 000 ms poll.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CrystalFragmentV2VMImpl(tabId) as T
    }

    /**
     * Listens for page-refresh events on the app's event bus; onCleared removes it again.
     */
    private val refreshEventObserver = com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 25)

    /**
     * Kotlin runs property initializers and init blocks in order of declaration. All four
     * observers are declared above this block, so none of them is still null when it is registered
     * here.
     */
    init {
        com.zomato.commons.events.EventBus.register(com.zomato.crystal.data.CrystalActionEvent, actionEventObserver)
        mqttTrackingLD.observeForever(mqttTrackingObserver)
        com.zomato.commons.events.EventBus.register(com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageEvent, refreshEventObserver)
        refreshRequestLD.observeForever(refreshRequestObserver)
    }

    companion object {
        /** A tracking message is tracked as a rider ping and shows the order's timeline again; an empty one changes nothing. */
        @JvmStatic
        fun onTrackingMessage(vm: CrystalFragmentV2VMImpl, data: com.zomato.crystal.data.MqttCrystalTrackingMessagePayload?) {
            // A null message is ignored. Otherwise the rider ping is recorded before the timeline
            // is sent again.
            if (data != null) {
                com.library.zomato.jumbo2.tables.RiderPingTracking(data.orderId).track()
                vm.refreshTimeline()
            }
        }
    }

    // Blockers: a tooltip (at most once, unless suppressed), an alert, the app-rating and notification-permission asks.
    var isTooltipSuppressed = false
    var shareOrderTooltipShown = false
    val tooltipEvent = MutableLiveData<com.zomato.commons.common.EventWrapper<TooltipActionData?>>()
    val alertEvent = MutableLiveData<com.zomato.commons.common.EventWrapper<AlertActionData?>>()
    val showAppRating = MutableLiveData<Boolean>()
    val requestNotificationPermission = MutableLiveData<Boolean>()

    /** Shows [blockerData] over the page, on the main thread. */
    fun showBlocker(blockerData: com.zomato.ui.lib.data.action.BlockerData) {
        // Posted on the shared poll handler, so the blocker shows after the current work. A
        // startTimer, pausePolling, stopPolling or onViewDestroyed before then drops it.
        pollHandler.post(androidx.camera.core.impl.MultiTaskRunnable(9, blockerData, this))
    }

    /** An action event for the page: the page resolves it; anything but an action is dropped. */
    fun handleActionItemData(actionItemData: ActionItemData?) {
        actionItemData?.let { actionItemLiveData.value = it }
    }
}
