/*
 * Merges the map, bottom sheet and data contracts into the one view-model type the screen uses. On
 * top of them it adds members for the header, polling, picture-in-picture, invoices, app updates,
 * tooltips and instructions. Views observe its LiveData and SingleLiveEvent streams and call its
 * methods back, while implementers own all state. It tightens two inherited members: tabId is
 * re-declared, and anchorHeight becomes non-null, so implementations must always supply a value
 * for it.
 */
package com.zomato.crystal.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SectionHeaderViewHolder
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsSnippetV2View

interface CrystalFragmentV2VM : CrystalMapViewModel, CrystalBottomSheetVM,
    CrystalDataEvents {
    /**
     * The type is the same as CrystalMapViewModel.tabId. CrystalCommunicatorAdapter returns this
     * value from getTabId.
     */
    override val tabId: String
    /**
     * This overrides the nullable anchorHeight of both parents with a non-null Int, which Kotlin
     * allows because Int is a subtype of Int?.
     */
    override val anchorHeight: Int
    fun showShimmer()
    fun getHeaderData(): HeaderData?
    val orderItems: ArrayList<*>
    val mergedOrderLiveData: MediatorLiveData<*>
    fun setOrderId(orderId: String?)
    fun isOrderActive(): Boolean
    fun setToolbarVisible(toolbarVisible: Boolean)
    fun showRetryView()
    fun setStickyHeader(orderItemsVisible: Boolean?)
    fun setBottomSheetDraggable(orderItemsVisible: Boolean)
    fun hideToolbarShimmer()
    fun dismissDialog()
    val titleLiveData: MutableLiveData<*>
    val subtitleLiveData: MutableLiveData<*>
    val etaLiveData: MutableLiveData<*>
    val badgeLiveData: MutableLiveData<*>
    val timelineLiveData: MutableLiveData<*>
    val backgroundLiveData: MutableLiveData<*>
    val buttonLiveData: MutableLiveData<*>
    val progressLiveData: MutableLiveData<*>
    val helpLiveData: MutableLiveData<*>
    val closeButtonLiveData: MutableLiveData<*>
    val feedbackLiveData: MutableLiveData<*>
    val supportLiveData: MutableLiveData<*>
    val etaContainerLiveData: MutableLiveData<*>
    /**
     * Unlike the star-projected streams above, these two are read-only and fully typed, so
     * observers receive a List<UniversalRvData> and a HeaderData without casting.
     */
    val orderStatusTimelineRvLiveData: LiveData<List<UniversalRvData>>
    val orderStatusContainerLiveData: LiveData<HeaderData>
    val closeCrystalEventLiveData: LiveData<Event<Boolean>>
    val nonMapAndImageStateEvent: LiveData<Event<Pair<Boolean, Boolean>>>
    /**
     * A SingleLiveEvent<Void> carries no payload, only the fact that it fired.
     */
    val refreshEvent: SingleLiveEvent<Void>
    /**
     * It is a nullable var, so the helper can be attached or cleared from outside the
     * implementation.
     */
    var invoiceHelper: DownloadInvoiceHelper?
    fun isMapReady(): Boolean
    fun resetMapPadding()
    val headerLiveData: MutableLiveData<*>
    /**
     * These are the polling controls. PollTrackingTask, a Runnable built with a poll time, appends
     * a PollDataTrackingDTO to pollDataTrackingList and refreshes the page only when the network
     * is up and isOrderActive() is true. A run in any other state does nothing.
     */
    fun isPollingEnabled(): Boolean
    fun startTimer()
    fun stopPolling()
    fun pausePolling()
    fun updateBaseFragmentContainerheight(bottomPaddingNew: Int)
    val shareLiveData: MutableLiveData<*>
    val smoothScrollLiveData: MediatorLiveData<*>
    val paymentLiveData: MutableLiveData<*>
    /**
     * The poll interval is a Long, and the order id may be null.
     */
    fun trackPollSession(pollTime: Long, orderId: String?, scrollPollTime: Boolean)
    val couponLiveData: MutableLiveData<*>
    val shouldEnablePollingLD: LiveData<Boolean>
    val deliveryLiveData: MediatorLiveData<*>
    val mapVisibilityLiveData: MutableLiveData<*>
    fun trackOrderAction(actionName: String, orderId: Long, section: String?)
    fun showTooltip(data: TooltipActionData, view: View?)
    val crystalResponseLiveData: LiveData<CrystalResponseV2>
    val deliveryStatusLiveData: MutableLiveData<*>
    val videoLiveData: MutableLiveData<*>
    val mapPiPDataLiveData: MutableLiveData<*>
    val notificationLiveData: MutableLiveData<*>
    val pipLiveData: MutableLiveData<*>
    val animationStateLiveData: MutableLiveData<*>

    fun blockRefresh(value: Boolean)
    fun updateGoogleMapPadding(height: Int?, bottomPadding: Int?)

    /**
     * A null PIPState is accepted, so implementations must decide how to treat a missing state.
     */
    fun setPipState(pipState: CrystalActivityV2.PIPState?)
    fun startDownloads()

    @Throws(InitializationException::class)
    fun handleAppUpdateResult(activityResult: com.google.android.play.core.appupdate.a_2?): Boolean
    fun dismissUpdate()
    fun handleBottomSheetDrag()
    fun onViewDestroyed()
    fun updateType5Snippet(data: SectionHeaderViewHolder?, isExpanded: Boolean?)
    fun refreshTimeline()
    fun setActiveOrder(order: ActiveOrder?)
    val errorPopupLiveData: MutableLiveData<*>
    /**
     * The new height is passed in, and the comparison with the current anchorHeight is left to the
     * implementation.
     */
    fun handleIfAnchorHeightHasChanged(newHeight: Int)
    val bottomSnippetLiveData: MutableLiveData<*>
    fun updateBottomSheetState(state: Int)
    fun onVideoSoundToggled(enabled: Boolean)
    fun setMapInteractionEnabled(enabled: Boolean)
    val backgroundVisibilityLiveData: MutableLiveData<*>
    val tabBadgeLiveData: MutableLiveData<*>

    fun onInstructionAction(
        actionItemData: ActionItemData?,
        text: String?,
        interaction: InstructionsSnippetV2View.Interaction?
    )

    fun updateHeaderIcon(iconData: IconData?, isVisible: Boolean)
    fun updatePeekHeight(height: Int)
    /**
     * These are read-only Boolean streams for the page shimmer and the toolbar shimmer.
     */
    val showShimmerLiveData: LiveData<Boolean>
    val showToolbarShimmerLiveData: LiveData<Boolean>
    fun isInPipMode(): Boolean
    /**
     * Like refreshEvent, this carries no payload.
     */
    val dismissEvent: SingleLiveEvent<Void>
    fun resumePolling()
    val toastLiveData: MutableLiveData<*>
    val loaderLiveData: MutableLiveData<*>
    val ratingLiveData: MutableLiveData<*>
    val instructionsLiveData: MutableLiveData<*>
    val tooltipLiveData: MutableLiveData<*>
    val scrollToTopLiveData: MutableLiveData<*>
}
