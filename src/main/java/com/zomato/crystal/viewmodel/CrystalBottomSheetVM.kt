/*
 * Declares the view-model contract for a bottom sheet screen. Views observe its LiveData streams
 * and call its methods on scroll, tab, carousel, video, rating and refresh events. The contract
 * holds no state or logic: implementers own every LiveData instance and choose what most of them
 * carry, because most are typed MutableLiveData<*>. Two members, anchorHeight and
 * handleRvItemAction, share their signatures with CrystalDataEvents. A class that implements both
 * interfaces, as CrystalFragmentV2VM does, meets each pair with a single member.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.commons.common.Event
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.snippets.SnippetResponseData

interface CrystalBottomSheetVM {
    /**
     * Because of the star projection, observers read values as Any?, and code holding only this
     * type cannot set a value without a cast.
     */
    val showBottomSheetLiveData: MutableLiveData<*>
    val updateGradientHeightWithSlideOffsetLD: MutableLiveData<Float>
    val carouselLiveData: MutableLiveData<*>
    val toolbarLiveData: MutableLiveData<*>
    val animationLiveData: MutableLiveData<*>
    val tipCartLiveData: MutableLiveData<*>
    val videoStateLiveData: MutableLiveData<*>
    val tipVisibilityLiveData: MutableLiveData<*>
    val riderStatusLiveData: MutableLiveData<*>
    val cartLiveData: MutableLiveData<*>
    val errorLiveData: MutableLiveData<*>
    val galleryLiveData: MutableLiveData<*>
    val snippetLiveData: MutableLiveData<*>

    val bannerLiveData: MutableLiveData<*>
    fun trackAudioViewClickEvent(trackData: String)
    fun onVideoCarouselPositionChange(
        id: String?,
        playWhenVideoReady: Boolean,
        contentDuration: Long
    )

    fun trackEvent(eventName: String, pageId: String?, trackData: HashMap<*, *>)
    fun calculatePeekHeight(): Int
    /**
     * This is the only mutable property in the contract, so callers outside the implementation can
     * write it.
     */
    var bottomSheetHeight: Int
    /**
     * It is nullable here, but CrystalFragmentV2VM narrows it to a non-null Int.
     */
    val anchorHeight: Int?

    fun updateItemType(index: Int, imageUrl: String?)

    val isVideoPlaying: Boolean

    val pollingLiveData: MutableLiveData<*>
    val updateGalleryResetBtn: MutableLiveData<*>
    /**
     * The signature matches CrystalDataEvents.handleRvItemAction exactly, so one override serves
     * both interfaces. The contract leaves the meaning of the returned Boolean to the implementer.
     */
    fun handleRvItemAction(
        actionItemData: ActionItemData?,
        extraData: UniversalRvData?,
        eventType: RVType?,
        actionClickListener: ActionClickListener?
    ): Boolean

    fun isBottomSheetExpanded(): Boolean
    val currentBottomsheetState: Int

    fun setActiveTab(tabId: String)
    fun toggleCarouselAutoScroll(actionItemData: ActionItemData?)
    fun updateItemScrollOffset(data: UniversalRvData, xOffset: Float)
    fun updateCarouselItems(id: String, dataList: ArrayList<*>)
    fun onTabSelected(tabId: String)
    fun collapseBottomSheet()
    fun resetBottomSheet()
    fun onDishRatingSubmitted(ratingData: DishRatingSnippetData)

    val nativeAlertDialogEventLiveData: LiveData<Event<AlertActionData>>
    val notifyItemChangeOnAdapter: LiveData<Event<UniversalRvData>>
    val modifyBottomSheetHeight: MutableLiveData<Boolean>
    fun setRefreshEnabled(value: Boolean?)
    val tipRiderEvent: LiveData<Event<OpenTipCartAction>>
    val showFailureToast: LiveData<Event<Boolean>>
    /**
     * PollTrackingTask calls refreshPage(false, null) on CrystalFragmentV2VMImpl, but only when
     * the network is available and the order is active.
     */
    fun refreshPage(trackEvent: Boolean, ordersLoadRequestData: RefreshCrystalPageData?)
    /**
     * A LiveData<Void> can only hold null, so it works as a bare signal with no payload.
     */
    val calculateRvChildVisibilityPercentEvent: LiveData<Void>
    val bottomSheetTopGradientData: MutableLiveData<GradientColorData>
    fun updateCarousalGalleryCurrentItemId(
        selectedTabId: String?,
        isCollapsedView: Boolean?
    )

    /**
     * A null snippet response is accepted, but the return type is non-null, so implementations
     * must still return a list, possibly empty.
     */
    fun buildRvDataFromSnippet(snippets: SnippetResponseData?): List<UniversalRvData>

    fun onCarouselItemsUpdated(
        key: String?,
        carouselList: ArrayList<*>,
        index: Int
    )

    val bottomSheetMediatorLiveData: MediatorLiveData<*>
    /**
     * These are read-only LiveData, unlike most members, so views can observe them but cannot push
     * values into them.
     */
    val actionItemLiveData: LiveData<ActionItemData>
    val stickyHeaderLiveData: MutableLiveData<*>
    val scrollPositionLiveData: MutableLiveData<*>
    val itemUpdateLiveData: MutableLiveData<*>
}
