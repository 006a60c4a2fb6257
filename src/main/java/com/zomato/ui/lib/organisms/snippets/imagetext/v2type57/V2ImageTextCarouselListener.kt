/*
 * Handles carousel gallery callbacks for a V2ImageTextMediaHelper host, and only item clicks and
 * touches do anything. A click stops auto-scroll and scrolling on the host's data, picks the media
 * item at the host's current position, and passes the click to the host's interaction. It then
 * gives that item a tracking fallback and reports the click to the tracker. A touch only turns
 * scrolling off, and every other callback is an empty override.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import com.zomato.ui.atomiclib.data.action.ActionItemData
import unnamed.AtomicLibProviders
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickInteraction

class V2ImageTextCarouselListener(
    val host: V2ImageTextMediaHelper,
) : CarouselGalleryView.CarouselGalleryListener {
    override fun onCarouselType9ItemRatingClicked(
        position: Int,
        ratingClickActionData: ActionItemData?,
    ) {}

    override fun onCarouselItemButtonClicked(clickAction: ActionItemData?) {}

    override fun onCarouselBottomRightTagClicked(
        action: ActionItemData?,
        item: ZCarouselGalleryRvData?,
        baseTrackingData: TrackingDataHolder?,
    ) {
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        // Posting defers preventNextVideoRender until after the current message on the view's
        // thread, so it runs once this click has been handled.
        host.view.post { host.preventNextVideoRender() }
        host.data?.carouselData?.shouldAutoScroll = false
        host.data?.enableScrolling = false
        val position = host.currentPosition()
        // itemData may be null, for example with no data or no carousel. The steps below still
        // run: the interaction gets a null click action, the tracking fallback is skipped, and the
        // tracker receives null.
        val itemData = host.data?.mediaCarousel?.let { ArrayUtils.getSafely(position, it) }
        // The click is delivered only when the interaction is a RestaurantClickInteraction. Any
        // other interaction type drops it without notice.
        host.interaction?.let { it as? RestaurantClickInteraction }?.onRestaurantClick(host.data, itemData?.clickAction, host.data?.secondaryClickAction)
        // Fall back to the snippet's tracking data when the media item has none
        if (itemData?.trackingDataList == null && itemData != null) {
            itemData.trackingDataList = host.data?.trackingDataList
        }
        // The tracker is called after the fallback above, so an item that had no tracking list is
        // reported with the snippet's list.
        AtomicLibProviders.provider?.getTracker()?.let {
            it.trackClick(itemData)
        }
    }

    override fun onCarouselCloseIconClicked(
        clickAction: ActionItemData?,
        item: ZCarouselGalleryRvData?,
    ) {}

    override fun toggleCarouselAutoScroll(clickAction: ActionItemData?) {}

    override fun updateCarousalGalleryCurrentItemId(
        data: String?,
        isForward: Boolean?,
    ) {}

    override fun incrementMediaRequestCount() {}

    /**
     * Unlike a click, a touch leaves carouselData.shouldAutoScroll and the click flow untouched.
     */
    override fun onCarouselTouch() {
        host.data?.enableScrolling = false
    }

    override fun onToggleInteracted(
        toggleData: ToggleButtonData?,
        sourceId: String,
    ) {}

    override fun pushTrackingEvent(
        eventName: String,
        data: List<String>?,
    ) {}

    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?) {}

    override fun onVideoSoundToggled(mute: Boolean) {}

    override fun onVideoPlaybackEnded(url: String) {}

    override fun onCarouselGalleryItemActionButtonClicked(
        actionData: ActionItemData?,
        item: UniversalRvData?,
    ) {}

    override fun onVideoCarouselPositionChange(
        orderId: String?,
        isForward: Boolean,
        position: Long,
    ) {}
}
