package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

/** A gallery of images shown one at a time; posted updates advance it or show a page it was asked for. */
class CarouselGalleryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var itemCount = 0
    var currentItem = 0

    /** Hears of taps on the shown picture and of touches on the gallery. */
    var listener: CarouselGalleryListener? = null
    private var items: List<ZCarouselGalleryRvDataItem> = emptyList()

    init {
        setOnClickListener { items.getOrNull(currentItem)?.let { listener?.onCarouselGalleryItemClicked(it) } }
    }

    /** Shows [items] from the first one. */
    fun setItems(items: List<ZCarouselGalleryRvDataItem>) {
        this.items = items
        itemCount = items.size
        currentItem = 0
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) listener?.onCarouselTouch()
        return super.onInterceptTouchEvent(ev)
    }

    /** The gallery's callbacks to the snippet that shows it. */
    interface CarouselGalleryListener {
        fun onCarouselType9ItemRatingClicked(position: Int, ratingClickActionData: ActionItemData?)
        fun onCarouselItemButtonClicked(clickAction: ActionItemData?)
        fun onCarouselBottomRightTagClicked(action: ActionItemData?, item: ZCarouselGalleryRvData?, baseTrackingData: TrackingDataHolder?)
        fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)
        fun onCarouselCloseIconClicked(clickAction: ActionItemData?, item: ZCarouselGalleryRvData?)
        fun toggleCarouselAutoScroll(clickAction: ActionItemData?)
        fun updateCarousalGalleryCurrentItemId(data: String?, isForward: Boolean?)
        fun incrementMediaRequestCount()
        fun onCarouselTouch()
        fun onToggleInteracted(toggleData: ToggleButtonData?, sourceId: String)
        fun pushTrackingEvent(eventName: String, data: List<String>?)
        fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?)
        fun onVideoSoundToggled(mute: Boolean)
        fun onVideoPlaybackEnded(url: String)
        fun onCarouselGalleryItemActionButtonClicked(actionData: ActionItemData?, item: UniversalRvData?)
        fun onVideoCarouselPositionChange(orderId: String?, isForward: Boolean, position: Long)
    }

    /** A page asked for before the gallery was laid out. */
    var pendingItem: Int? = null

    /** Shows page [item] once the gallery is laid out. */
    fun showItem(item: Int) {
        pendingItem = item
        post(androidx.camera.core.TargetRunnable(this, 19))
    }

    /** Advances to the next image on the next frame. */
    fun showNextItem() {
        post(androidx.camera.camera2.internal.MultiActionRunnable(this, 14))
    }

    /** Advances to the next image after [delayMs]. */
    fun advanceAfter(delayMs: Long) {
        postDelayed(androidx.activity.SwitchRunnable(this, 20), delayMs)
    }

    companion object {
        /** An action button of the gallery showing [data] was tapped: its listener hears the action. */
        @JvmStatic
        fun onActionItemClicked(data: ZCarouselGalleryRvData?, view: CarouselGalleryView?, actionItemData: ActionItemData?) {
            view?.listener?.onCarouselGalleryItemActionButtonClicked(actionItemData, data)
        }

        /** Advances to the next image, back to the first after the last. */
        @JvmStatic
        fun scrollToNextItem(view: CarouselGalleryView) {
            if (view.itemCount > 0) {
                view.currentItem = (view.currentItem + 1) % view.itemCount
            }
        }

        /** Shows the page asked for before layout, if any. */
        @JvmStatic
        fun handlePostedUpdate(view: CarouselGalleryView) {
            val item = view.pendingItem ?: return
            view.pendingItem = null
            view.currentItem = item
        }
    }
}
