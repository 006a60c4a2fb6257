package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.widget.FrameLayout

/** A gallery of images shown one at a time; posted updates advance it or show a page it was asked for. */
class CarouselGalleryView(context: Context) : FrameLayout(context) {
    var itemCount = 0
    var currentItem = 0

    /** Hears the gallery's action buttons. */
    interface Interaction {
        fun onCarouselGalleryActionClicked(data: ZCarouselGalleryRvData?, actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData?)
    }

    var interaction: Interaction? = null

    /** A page asked for before the gallery was laid out. */
    var pendingItem: Int? = null

    /** Shows page [item] once the gallery is laid out. */
    fun showItem(item: Int) {
        pendingItem = item
        post(androidx.camera.core.TargetRunnable(this, 19))
    }

    /** Advances to the next image after [delayMs]. */
    fun advanceAfter(delayMs: Long) {
        postDelayed(androidx.activity.SwitchRunnable(this, 20), delayMs)
    }

    companion object {
        /** An action button of the gallery showing [data] was tapped: its interaction hears the action. */
        @JvmStatic
        fun onActionItemClicked(data: ZCarouselGalleryRvData?, view: CarouselGalleryView?, actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
            view?.interaction?.onCarouselGalleryActionClicked(data, actionItemData)
        }

        /** Advances to the next image, back to the first after the last. */
        @JvmStatic
        fun runPostedUpdate(view: CarouselGalleryView) {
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
