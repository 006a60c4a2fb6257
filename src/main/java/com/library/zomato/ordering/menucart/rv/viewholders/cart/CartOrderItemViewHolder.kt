package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.camera.core.y1
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.IndexedClickListener
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/** A cart row; its animation plays once the row is laid out; tapping its image opens the item's image. */
class CartOrderItemViewHolder(itemView: View, val lottieView: ZLottieAnimationView?, val imageView: View? = null, val interaction: Interaction? = null) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onImageClick(orderItem: OrderItem?, position: Int)
    }

    var orderItemData: CartOrderItemData? = null

    init {
        imageView?.setOnClickListener(IndexedClickListener(this, 10))
    }

    fun playAnimation() {
        itemView.post(y1(this, 5))
    }
}
