package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData

/** The chat's rating row: one image per choice; a tap selects it (while clicks are enabled) and goes to [ratingListener]. */
class FeedbackRateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun interface RatingListener {
        fun onRatingSelected(item: FeedbackRatingViewData)
    }

    var clickEnabled = true
    var ratingItems: List<FeedbackRatingViewData>? = null
    var ratingListener: RatingListener? = null
}
