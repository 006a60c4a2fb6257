package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data

/** A horizontal list over a background layout; the layout's action button is handed to its [Interaction]. */
class HorizontalListOverlayViewHolder(itemView: View, val listener: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onBGActionButtonClicked(action: ActionItemData?)
    }

    /** The animation played over the list. */
    val overlayAnimationView = com.airbnb.lottie.LottieAnimationView(itemView.context).apply { visibility = View.GONE }

    /** Plays [data]'s animation over the list once the row is laid out. */
    fun setOverlayAnimation(data: com.zomato.ui.atomiclib.data.image.AnimationData) {
        itemView.post(androidx.camera.camera2.internal.DispatchRunnable(16, this, data))
    }

    /** Binds the background layout; its action button is the holder's view. */
    fun setBGLayoutData(data: BGLayoutType4Data) {
        itemView.setOnClickListener(ActionClickListener(12, data, this))
    }

    fun setBGLayoutData(data: com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data) {
        itemView.setOnClickListener(com.application.zomato.login.ClickDispatcher(17, this, data))
    }
}
