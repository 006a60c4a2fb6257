package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.camera.core.y1
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/** A cart row; its animation plays once the row is laid out. */
class CartOrderItemViewHolder(itemView: View, val lottieView: ZLottieAnimationView?) : RecyclerView.ViewHolder(itemView) {

    fun playAnimation() {
        itemView.post(y1(this, 5))
    }
}
