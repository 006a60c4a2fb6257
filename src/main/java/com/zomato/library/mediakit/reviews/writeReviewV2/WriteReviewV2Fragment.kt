package com.zomato.library.mediakit.reviews.writeReviewV2

import androidx.fragment.app.Fragment
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData

/** The review page of an order; an ordered item's rating action goes to [listener]. */
class WriteReviewV2Fragment : Fragment() {

    /** Hears an ordered item's rating action. */
    interface Listener {
        fun onWriteReviewClicked(item: DeliveryOrderItemData)
    }

    var listener: Listener? = null
}
